/*
 * Holds relative request paths, as string constants, for car model, EPC image catalog and car-part
 * queries; each path has no leading slash and is meant to be appended to a base URL.
 */
package com.solderel.userregisterlibrary.model.net;

public class EPCApi {
    //根据类别ID获取车系车型信息
    public static final String getCarModelInfoByTid = "udata/getcarmodelinfobytid";
    //获取EPC图片类别树
    public static final String getCtcataLogTree = "udata/productcatalogtree";
    public static final String getcarepcimagebyclasses = "udata/getcarepcimagebyclasses";
    //根据类别ID，获取快速查询车系配件信息
    public static final String getCarPartByEpc = "udata/carpartbyepc";
    //配件号搜配件
    public static final String getPartsInfoBytidAndoe = "udata/partsinfobytidandoe";
}
