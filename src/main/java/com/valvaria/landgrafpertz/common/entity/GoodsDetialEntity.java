/*
 * Holds one goods record's detail as a graph of plain serializable objects. The graph has an
 * attachId string, one DataEntity with the item's flat attributes, and three lists of related
 * entries: ModelNameEntity, BrandNumber and ModelListBean. No method computes anything: each
 * getter returns the field as last set and each setter replaces it. An instance therefore starts
 * with null references and zero numbers until filled. There is no required call order, and nothing
 * is validated or synchronized, so concurrent writers must coordinate outside this class.
 */
package com.valvaria.landgrafpertz.common.entity;

import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.BrandNumber;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodOilFilterBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ModelListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so writing an instance needs each non-null
 * DataEntity, ModelNameEntity, BrandNumber, ModelListBean and GoodOilFilterBean in the graph to be
 * serializable too. No serialVersionUID is declared, so the runtime derives one from the class
 * shape, and adding or removing a field makes streams written before the change unreadable.
 */
public class GoodsDetialEntity implements Serializable {
    private String attachId;
    /**
     * A single nested record that stays null until setData runs, so a chained call such as
     * getData().getPrice() on a fresh instance throws NullPointerException.
     */
    private DataEntity data;
    private List<ModelNameEntity> modelName;
    /**
     * The field is spelled brandNumbers, but its accessors are getBrandnumbers/setBrandnumbers.
     * JavaBeans introspection therefore reports a property named brandnumbers, while anything that
     * binds by field name sees brandNumbers.
     */
    private List<BrandNumber> brandNumbers;
    private List<ModelListBean> modelList;

    /**
     * Returns the stored list reference itself, not a copy, so adding to or clearing the result
     * changes this entity. It returns null if setModelList was never called.
     */
    public List<ModelListBean> getModelList() {
        return modelList;
    }

    /**
     * Keeps the caller's list object, so later changes made through the caller's reference show up
     * here too.
     */
    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    /**
     * Same reference semantics as getModelList: the returned list is the one held by this entity,
     * or null when unset.
     */
    public List<BrandNumber> getBrandnumbers() {
        return brandNumbers;
    }

    public void setBrandnumbers(List<BrandNumber> brandnumbers) {
        this.brandNumbers = brandnumbers;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setModelName(List<ModelNameEntity> modelName) {
        this.modelName = modelName;
    }

    public String getAttachId() {
        return attachId;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Holds ModelNameEntity rows, separately from modelList, which holds ModelListBean. The two
     * lists are set independently and nothing here keeps them in step or checks for duplicates.
     */
    public List<ModelNameEntity> getModelName() {
        return modelName;
    }

    /**
     * Flat attribute bag for the item, with field names in a mix of snake_case (brand_id,
     * good_type) and camelCase (goodTypeName, vipPrice). Each accessor repeats its field's
     * spelling after get or set, so bean property names match the fields: getBrand_id yields the
     * property brand_id. Being a static nested class, it can be created as new
     * GoodsDetialEntity.DataEntity() with no outer instance.
     */
    public static class DataEntity implements Serializable {
        private String brand_id ;
        private String id ;
        private String goodTypeName;
        private String good_type ;
        private String operatingitems_class3;
        private String operatingitems_class3_name;
        private String istemp  ;
        private String brand_name ;
        private String clzt   ;
        private String csmc  ;
        /**
         * The double and int fields (freight, otprice, price, price4s, vipPrice, industryPrice and
         * qty) default to 0 rather than null. An unset value therefore reads back as 0.0 or 0 and
         * cannot be told apart from an explicit zero.
         */
        private double freight ;
        private String goodcode ;
        private String goodname  ;
        private String goodname2 ;
        private String  itemtm;
        private String orgId ;
        private String lbname ;
        private String oembm ;
        private String pack   ;
        private double otprice ;
        private double price ;
        private double price4s ;
        private double vipPrice ;
        private double industryPrice ;
        private String procurement ;
        private String productarea ;
        private String promotionType ;
        private String provarea  ;
        private String pzid  ;
        private String pzname  ;
        private int qty  ;
        private String remark ;
        private String scbm  ;
        private String shelf_life ;
        private String spec ;
        private String unit ;
        private String vat ;
        private String allocation;
        private String depot_name;
        private String product_number;
        private String gjbm ;
        private String tycx ;
        private String uqiGoodsId ;
        /**
         * Unlike the double fields above, inprice is a String, so whatever text is set comes back
         * unchanged, with no parsing or rounding.
         */
        private String inprice ;
        private String package_spec ;
        /**
         * isOverstocked, like istemp, is a String rather than a boolean. Any text is accepted, and
         * no mapping to true or false happens in this class.
         */
        private String isOverstocked ;
        private String overstockedTel ;
        private String overstockedDiscount ;
        private String carModel;

        /**
         * A nested object rather than a flat value, null until setWmsGoodsOilFilter runs. When
         * non-null, GoodOilFilterBean must itself be serializable for the enclosing entity to
         * serialize.
         */
        private GoodOilFilterBean wmsGoodsOilFilter;


        public String getInprice() {
            return inprice;
        }

        public void setInprice(String inprice) {
            this.inprice = inprice;
        }

        public String getPackage_spec() {
            return package_spec;
        }

        public void setPackage_spec(String package_spec) {
            this.package_spec = package_spec;
        }



        public String getAllocation() {
            return allocation;
        }

        public void setAllocation(String allocation) {
            this.allocation = allocation;
        }

        public String getDepot_name() {
            return depot_name;
        }

        public void setDepot_name(String depot_name) {
            this.depot_name = depot_name;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getGoodTypeName() {
            return goodTypeName;
        }

        public void setGoodTypeName(String goodTypeName) {
            this.goodTypeName = goodTypeName;
        }


        public String getGood_type() {
            return good_type;
        }

        public void setGood_type(String good_type) {
            this.good_type = good_type;
        }

        public String getOperatingitems_class3_name() {
            return operatingitems_class3_name;
        }

        public void setOperatingitems_class3_name(String operatingitems_class3_name) {
            this.operatingitems_class3_name = operatingitems_class3_name;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }





        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        /**
         * Returns the raw String, so a caller testing it must compare text itself. A null result
         * means the setter was never called or was given null.
         */
        public String getIstemp() {
            return istemp;
        }

        public void setIstemp(String istemp) {
            this.istemp = istemp;
        }

        public String getIsOverstocked() {
            return isOverstocked;
        }

        public void setIsOverstocked(String isOverstocked) {
            this.isOverstocked = isOverstocked;
        }

        public String getOverstockedTel() {
            return overstockedTel;
        }

        public void setOverstockedTel(String overstockedTel) {
            this.overstockedTel = overstockedTel;
        }

        public String getOverstockedDiscount() {
            return overstockedDiscount;
        }

        public void setOverstockedDiscount(String overstockedDiscount) {
            this.overstockedDiscount = overstockedDiscount;
        }

        public String getOperatingitems_class3() {
            return operatingitems_class3;
        }

        public void setOperatingitems_class3(String operatingitems_class3) {
            this.operatingitems_class3 = operatingitems_class3;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getUqiGoodsId() {
            return uqiGoodsId;
        }

        public void setUqiGoodsId(String uqiGoodsId) {
            this.uqiGoodsId = uqiGoodsId;
        }



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGjbm() {
            return gjbm;
        }



        public void setGjbm(String gjbm) {
            this.gjbm = gjbm;
        }

        public void setOtprice(double otprice) {
            this.otprice = otprice;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setClzt(String clzt) {
            this.clzt = clzt;
        }

        public void setCsmc(String csmc) {
            this.csmc = csmc;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public void setGoodcode(String goodcode) {
            this.goodcode = goodcode;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public void setGoodname2(String goodname2) {
            this.goodname2 = goodname2;
        }



        public void setIndustryPrice(double industryPrice) {
            this.industryPrice = industryPrice;
        }

        public void setItemtm(String itemtm) {
            this.itemtm = itemtm;
        }

        public void setLbname(String lbname) {
            this.lbname = lbname;
        }

        public void setOembm(String oembm) {
            this.oembm = oembm;
        }

        public void setPack(String pack) {
            this.pack = pack;
        }

        /**
         * No setter here validates its input: setPrice(-1.5) is stored and later returned as -1.5,
         * and NaN is kept as well.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public void setPrice4s(double price4s) {
            this.price4s = price4s;
        }



        public void setProcurement(String procurement) {
            this.procurement = procurement;
        }

        public void setProductarea(String productarea) {
            this.productarea = productarea;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setProvarea(String provarea) {
            this.provarea = provarea;
        }

        public void setPzid(String pzid) {
            this.pzid = pzid;
        }

        public void setPzname(String pzname) {
            this.pzname = pzname;
        }

        /**
         * Accepts any int, including negatives and zero, and no range check is applied. Zero is
         * also the value a never-set qty reads as.
         */
        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScbm(String scbm) {
            this.scbm = scbm;
        }

        public void setShelf_life(String shelf_life) {
            this.shelf_life = shelf_life;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }



        public void setTycx(String tycx) {
            this.tycx = tycx;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVat(String vat) {
            this.vat = vat;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }


        public String getBrand_name() {
            return brand_name;
        }

        public String getClzt() {
            return clzt;
        }

        public String getCsmc() {
            return csmc;
        }

        public double getFreight() {
            return freight;
        }

        public String getGoodcode() {
            return goodcode;
        }

        public String getGoodname() {
            return goodname;
        }

        public String getGoodname2() {
            return goodname2;
        }


        public double getIndustryPrice() {
            return industryPrice;
        }

        public String getItemtm() {
            return itemtm;
        }

        public String getLbname() {
            return lbname;
        }

        public String getOembm() {
            return oembm;
        }


        public double getOtprice() {
            return otprice;
        }

        public String getPack() {
            return pack;
        }

        public double getPrice() {
            return price;
        }

        public double getPrice4s() {
            return price4s;
        }


        public String getProcurement() {
            return procurement;
        }

        public String getProductarea() {
            return productarea;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getProvarea() {
            return provarea;
        }

        public String getPzid() {
            return pzid;
        }

        public String getPzname() {
            return pzname;
        }

        public int getQty() {
            return qty;
        }

        public String getRemark() {
            return remark;
        }

        public String getScbm() {
            return scbm;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public String getSpec() {
            return spec;
        }


        public String getTycx() {
            return tycx;
        }

        public String getUnit() {
            return unit;
        }

        public String getVat() {
            return vat;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        /**
         * Returns the nested object itself, so changing fields on the result changes what this
         * DataEntity holds.
         */
        public GoodOilFilterBean getWmsGoodsOilFilter() {
            return wmsGoodsOilFilter;
        }

        public void setWmsGoodsOilFilter(GoodOilFilterBean wmsGoodsOilFilter) {
            this.wmsGoodsOilFilter = wmsGoodsOilFilter;
        }
    }

    /**
     * One model-name row, Serializable like the other nested types. goodsId and id are int and
     * read 0 when unset, while modelId is a String and reads null. A missing numeric id and a
     * missing modelId therefore look different to callers.
     */
    public static class ModelNameEntity implements Serializable {
        private int goodsId;
        private int id;
        private String modelId;
        private String modelName;

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getId() {
            return id;
        }

        public String getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }


    }
}
