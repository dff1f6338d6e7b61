package com.valvaria.landgrafpertz.common.utils;

/**
 * Lenient number parsing for the values the servers send, as text or as numbers (the beans
 * hold some as String, some as int or Long): null, blank or malformed gives 0.
 */
public class CHGUtils {

    public static int parseInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(Object value) {
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
