/*
 * Stands in for the Umeng share SDK's logger (no registry serves the SDK): writes to the Android
 * log.
 */
package com.umeng.socialize.utils;

public class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
