/*
 * Holds relative request paths, as string constants, for brand, model and series lists, browsing
 * records, VIN lookup by camera and the model tree. VinUrl has a constant with the same name,
 * apiAddRecord, that holds a different path, so callers must name the class.
 */
package com.solderel.userregisterlibrary.model.net;

public class UDataUrl {

    //品牌列表
    public static final String apiUqiBrandList = "api/UqiBrandList";
    //车系列表
    public static final String apiUqiModelList = "api/UqiModelList";
    //添加车系浏览记录
    public static final String apiAddRecord = "search/add_record";

    //相机识车
    public static final String getCartypeByVin = "api/ask100101";

    //系列列表
    public static final String apiUqiSeriesListByBrandId = "api/UqiSeriesListByBrandId";

    //车辆品牌车型树
    public static final String UqiModelClassTree = "api/UqiModelClassTree";

}
