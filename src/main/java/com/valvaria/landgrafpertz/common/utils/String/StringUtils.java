package com.valvaria.landgrafpertz.common.utils.String;

public class StringUtils {

    // null、空串、只有空白或文字"null"（调用处以 "" + value 传入）时为空
    public static boolean isEmpty(java.lang.String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }
}
