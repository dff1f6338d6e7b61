/*
 * Wraps a list of goods records for submission. Each GoodDataBean carries identifiers, stock,
 * warehouse and price text, plus three nested lists and one nested object: vehicle models as
 * ModelListBean, brand numbers, price levels as GoodLevelsBean, and oil-filter parameters as
 * GoodOilFilterBean. Every accessor is a plain read or write with no copying or validation, and
 * all fields start as null or 0. CustomerLevelDataBean is marked deprecated and no other member
 * here refers to it.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.util.List;

public class SubmitGoodsEntity {


    /**
     * Stored under the name goodsInfos but exposed as getGoodList and setGoodList, so code that
     * reads bean properties sees goodList while code that reads fields directly sees goodsInfos.
     */
    private List<GoodDataBean> goodsInfos;

    /**
     * Returns the stored list itself, or null if it was never set; no empty-list default is
     * applied.
     */
    public List<GoodDataBean> getGoodList() {
        return goodsInfos;
    }

    public void setGoodList(List<GoodDataBean> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    /**
     * One goods record. Apart from good_type, an int that defaults to 0, every scalar field is a
     * String, so quantities and prices such as qty, inprice and price arrive as text and must be
     * parsed before any arithmetic, for example "12.50" into a BigDecimal.
     */
    public static class GoodDataBean {
        /**
         * id is text here while GoodOilFilterBean keeps the owning goods id as an int, so linking
         * the two needs a conversion.
         */
        private String id;
        private String pictuerId;

        private int good_type;
        /**
         * 商品编号
         */
        private String product_number;
        /**
         * 商品名称
         */
        private String goodname;
        /**
         * 商品条码
         */
        private String goodcode;
        /**
         * 品牌名称
         */
        private String brand_name;
        /**
         * 品种名称
         */
        private String pzname;
        /**
         * 品种编号
         */
        private String pzid;
        private String itemtm;
        /**
         * 库存量
         */
        private String qty;
        /**
         * 仓库
         */
        private String depot_name;
        /**
         * 配货类型
         */
        private String allocation;
        /**
         * 仓库区域
         */
        private String productarea;
        /**
         * 保质期
         */
        private String shelf_life;
        /**
         * 规格型号
         */
        private String unit;
        /**
         * 包装规格
         */
        private String package_spec;
        /**
         * 进价
         */
        private String inprice;
        /**
         * 销售价
         */
        private String price;

        /**
         * Null until set, unlike the pre-filled modelList in GoodsParametersBean, so consumers
         * must handle a record with no model list.
         */
        private List<ModelListBean> modelList;

        /**
         * Null on a new record, so getWmsGoodsOilFilter can return null, even though
         * GoodsParametersBean always starts with an instance.
         */
        private GoodOilFilterBean wmsGoodsOilFilter;

        public GoodOilFilterBean getWmsGoodsOilFilter() {
            return wmsGoodsOilFilter;
        }

        public void setWmsGoodsOilFilter(GoodOilFilterBean wmsGoodsOilFilter) {
            this.wmsGoodsOilFilter = wmsGoodsOilFilter;
        }


        /**
         * A List here, while the matching relevancyBrand field in GoodsParametersBean is an
         * ArrayList, so passing this getter's result to that setter needs a copy or a cast.
         */
        private List<BrandNumber> brandNumbers;

        /**
         * Per-level pricing for this record. Each GoodLevelsBean keeps its price as a double,
         * while this record's own price and inprice stay as Strings.
         */
        private List<GoodLevelsBean> customerLevelData;

        public List<BrandNumber> getBrandNumbers() {
            return brandNumbers;
        }

        public void setBrandNumbers(List<BrandNumber> brandNumbers) {
            this.brandNumbers = brandNumbers;
        }

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        public void setModelList(List<ModelListBean> modelList) {
            this.modelList = modelList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPictuerId() {
            return pictuerId;
        }

        public void setPictuerId(String pictuerId) {
            this.pictuerId = pictuerId;
        }

        public int getGood_type() {
            return good_type;
        }

        public void setGood_type(int good_type) {
            this.good_type = good_type;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public String getGoodcode() {
            return goodcode;
        }

        public void setGoodcode(String goodcode) {
            this.goodcode = goodcode;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getPzname() {
            return pzname;
        }

        public void setPzname(String pzname) {
            this.pzname = pzname;
        }

        public String getPzid() {
            return pzid;
        }

        public void setPzid(String pzid) {
            this.pzid = pzid;
        }

        public String getItemtm() {
            return itemtm;
        }

        public void setItemtm(String itemtm) {
            this.itemtm = itemtm;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getDepot_name() {
            return depot_name;
        }

        public void setDepot_name(String depot_name) {
            this.depot_name = depot_name;
        }

        public String getAllocation() {
            return allocation;
        }

        public void setAllocation(String allocation) {
            this.allocation = allocation;
        }

        public String getProductarea() {
            return productarea;
        }

        public void setProductarea(String productarea) {
            this.productarea = productarea;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public void setShelf_life(String shelf_life) {
            this.shelf_life = shelf_life;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPackage_spec() {
            return package_spec;
        }

        public void setPackage_spec(String package_spec) {
            this.package_spec = package_spec;
        }

        public String getInprice() {
            return inprice;
        }

        public void setInprice(String inprice) {
            this.inprice = inprice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<GoodLevelsBean> getCustomerLevelData() {
            return customerLevelData;
        }

        public void setCustomerLevelData(List<GoodLevelsBean> customerLevelData) {
            this.customerLevelData = customerLevelData;
        }
    }

    /**
     * Marked deprecated, so any use of it is flagged. It models a price level like GoodLevelsBean
     * but with different types: levelId and price are Strings here but int and double there, and
     * allowBuyFlag and minBuy are ints here but Strings there.
     */
    @Deprecated
    public static class CustomerLevelDataBean {

        private String levelId;
        private int allowBuyFlag;
        private String price;
        private int minBuy;

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public int getAllowBuyFlag() {
            return allowBuyFlag;
        }

        public void setAllowBuyFlag(int allowBuyFlag) {
            this.allowBuyFlag = allowBuyFlag;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getMinBuy() {
            return minBuy;
        }

        public void setMinBuy(int minBuy) {
            this.minBuy = minBuy;
        }
    }
}
