package com.valvaria.landgrafpertz.common.utils;

import com.amap.api.location.AMapLocation;

import java.util.HashMap;

public class Utils {

    // 定位结果 -> 经纬度（"Longitude"、"Latitude"）及地址
    public static HashMap<String, String> getLocationStr(AMapLocation location) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (location == null) {
            return map;
        }
        map.put("Longitude", String.valueOf(location.getLongitude()));
        map.put("Latitude", String.valueOf(location.getLatitude()));
        map.put("Province", location.getProvince());
        map.put("City", location.getCity());
        return map;
    }
}
