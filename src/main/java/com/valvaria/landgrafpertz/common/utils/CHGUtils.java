package com.valvaria.landgrafpertz.common.utils;

/**
 * Lenient number parsing for the values the servers send as text: null, blank or malformed
 * text gives 0.
 */
public class CHGUtils {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // 文字或数字（如Long类型的时间戳）
    public static long parseLong(Object value) {
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
