/*
 * String constants for the relative endpoint paths that BaseApis also declares in its annotations,
 * so both must change together if a path moves.
 */
package com.solderel.epc.net.retrofit;

@Deprecated
public class EPCApi {
    //获取车型基本信息by tid
    public static final String getCarModelInfoByTid = "udata/getcarmodelinfobytid";
    //获取车型的目录树
    public static final String getCtcataLogTree = "udata/productcatalogtree";
    //车型部件图片表
    public static final String getcarepcimagebyclasses = "udata/getcarepcimagebyclasses";
    //车型部件表
    public static final String getCarPartByEpc = "udata/carpartbyepc";
    //根据 tid 和OE查询产品信息
    public static final String getPartsInfoBytidAndoe = "udata/partsinfobytidandoe";

}
