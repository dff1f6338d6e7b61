/*
 * Stands in for the iFlytek speech SDK's logger (no registry serves the SDK): writes to the Android
 * log.
 */
package com.iflytek.thirdparty;

import android.util.Log;

final class SpeechLogger {
    private static final String TAG = "SpeechLogger";

    private SpeechLogger() {
    }

    static void log(String msg) {
        Log.d(TAG, msg);
    }

    static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
