package com.valvaria.landgrafpertz.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the legacy screens: the login in progress, the "update later" choice, the car
 * models picked in the car-type lists and the default city.
 */
public class CommDatas {

    // 正在登录
    public static boolean isLogining = false;
    // 稍后提示更新
    public static boolean tipsLater = false;
    // 已选车型：id -> 名称
    public static Map modelMap = new HashMap();
    // 默认城市
    public static String CITYID = "";
}
