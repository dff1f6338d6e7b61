/*
 * Static wrappers over one private SharedPreferences file: each call looks the file up again, each
 * read returns the caller's default when the key is absent, and each write is saved asynchronously
 * through apply().
 */
package com.solderel.vin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's values kept in the shared preferences file "config".
 */
public class SpUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static Long getLong(Context context, String key, Long defValue) {
        // The Long is unboxed to a primitive long here and in putLong, so passing null throws a
        // NullPointerException instead of returning or storing null.
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, Long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
