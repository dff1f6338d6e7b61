package com.valvaria.landgrafpertz.common.utils;

public class StringUtils {

    // null、空串或只有空白时为空
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
