/*
 * Holds relative request paths, as string constants, for listing, clearing and adding VIN history
 * records.
 */
package com.solderel.userregisterlibrary.model.net;

public class VinUrl {

    //VIN记录list
    public static final String getVinRecord = "search/list_vin_record";
    //清除VIN历史记录
    public static final String clearVinRecord = "search/del_vin_record";
    //添加VIN记录
    public static final String apiAddRecord = "search/add_vin_record";
}
