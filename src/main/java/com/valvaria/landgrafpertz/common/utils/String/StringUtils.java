package com.valvaria.landgrafpertz.common.utils.String;

public class StringUtils {

    // null、空串或只有空白时为空
    public static boolean isEmpty(java.lang.String str) {
        return str == null || str.trim().length() == 0;
    }
}
