/*
 * Stands in for the iFlytek speech SDK's utility (no registry serves the SDK): createUtility keeps
 * one instance with its parameters until destroy; there is no speech service behind it.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {
    private static final String TAG = "SpeechUtility";
    private static SpeechUtility utility;

    private SpeechUtility(String params) {
        Log.d(TAG, "createUtility: " + params);
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    public boolean destroy() {
        synchronized (SpeechUtility.class) {
            if (utility == this) {
                utility = null;
            }
        }
        return true;
    }
}
