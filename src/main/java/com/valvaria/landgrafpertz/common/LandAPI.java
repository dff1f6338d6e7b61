/*
 * Holds the base address of the warehouse server and the relative paths of its endpoints as string
 * constants, which callers join to ROOT_LAND. Only upImage is computed at runtime; it embeds the
 * saved user name as a query parameter.
 */
package com.valvaria.landgrafpertz.common;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;

public class LandAPI {
    public static final String ROOT_LAND = "https://www.landparts.example/uplus/";
    public static final String landLogin = "/interface/wms/user/login.do";//登陆
    public static final String getDispatchList = "/interface/wms/sudaOrder/getDispatchList.do";//送货列表
    public static final String getDispatchInfo = "/interface/wms/sudaOrder/getDispatchInfo.do";//送货单详情
    /**
     * getGoodstype, findWmsCustomer and addCustomer hold the same path string, so choosing one of
     * these constants does not select a different endpoint.
     */
    public static final String getGoodstype = "/interface/wms/WmsCustomerAppController.do";//货物分类
    public static final String findWmsCustomer = "/interface/wms/WmsCustomerAppController.do";//搜索客户
    public static final String addCustomer = "/interface/wms/WmsCustomerAppController.do";//新建客户
    public static final String getGoodBrand = "/interface/wms/wmsGoods/queryBrand.do";//获取品牌列表
    public static final String getGoodQA = "/interface/wms/wmsGoods/findAllDomainValues.do";//质量分类列表
    public static final String addGoodQA = "/interface/wms/wmsGoods/addgoods.do";//商品入库
    public static final String uqiautocarBrandList = "/interface/wms/wmsGoods/getBrandByBrandInitial.do";//按字母获取品牌列表
    public static final String uqiautocarGetmodellist = "/interface/wms/wmsGoods/getCarType.do";//获取车型列表
    public static final String uqiautocarSeriesinfobybrandid = "/interface/wms/wmsGoods/getSeriesId.do";//获取品牌id

    public static final String updatepwd = "/interface/wms/user/updatePassword.do";//修改密码


    public static final String querryCarstylebyCode = "/interface/wms/wmsGoods/getBrandByCarModelName.do";//按车型搜索品牌
    public static final String seachgoodSort = "/interface/wms/wmsGoods/queryCategoryTreeByName.do";//按商品名称获取商品分类
    public static final String goodSort = "/interface/wms/wmsGoods/findCategoryByParentId.do";//按商品id获取商品分类

    public static final String goodsList = "/interface/wms/wmsGoods/queryWmsGoods.do";//商品列表
    public static final String goodsInfo = "/interface/wms/wmsGoods/getWmsGoodsById.do";//商品详情

    public static final String orderList = "/interface/wms/uqiOrderInfo/orderList.do";//商品订单列表
    public static final String orderInfo = "/interface/wms/uqiOrderInfo/orderInfo.do";//订单详情

    public static final String checkVersion = "/interface/AppInfoController.do";//检查版本更新
    public static final String getcitylist = "/interface/basicData/allAreas.do";//获取城市列表

    /**
     * This path already contains a query string, so any further parameters must be joined with
     * "&".
     */
    public static final String getIMInform = "/interface/imMessage.do?method=customerInfo";//获取环信信息
    /**
     * Evaluated once, during LandAPI class initialization, by reading USERNAME through
     * App.getInstance(). The other fields are compile-time constants that get inlined, so reading
     * them does not run this line. A name saved or changed afterwards is not reflected, and if
     * none is saved the account value is empty. App must already be initialized when this runs.
     */
    public static final String upImage = "/interface/wms/wmsGoods/uploadGoodPhoto.do?account=" + SpUtil.getString(App.getInstance().getApplicationContext(), Constant.USERNAME, "");//上传图片


}
