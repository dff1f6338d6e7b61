/*
 * Stands in for the barcode scanner library's entry point (no registry serves it). There is no
 * camera scanner: start() reports the code given by the system property "landgrafpertz.scan.result"
 * to the registered callback, on the main thread, as if it had just been scanned; without the
 * property nothing is scanned and nothing is reported.
 */
package com.skinnight.dust.scanlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ScanAgent {
    private static final String TAG = "ScanAgent";
    /** The setting that gives the scanned code. */
    public static final String PROPERTY_RESULT = "landgrafpertz.scan.result";

    public interface ScanCallBack {
        void onSuccess(String data);
    }

    private String tips;
    private ScanCallBack callBack;

    private ScanAgent() {
    }

    public static ScanAgent getInstance(Context context) {
        return new ScanAgent();
    }

    /** The hint the scanner shows under its viewfinder. */
    public ScanAgent withTips(String tips) {
        this.tips = tips;
        return this;
    }

    public ScanAgent register(ScanCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void start() {
        Log.d(TAG, "start: " + tips);
        final String result = System.getProperty(PROPERTY_RESULT);
        if (result == null || result.length() == 0 || callBack == null) {
            return;
        }
        final ScanCallBack target = callBack;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onSuccess(result);
            }
        });
    }
}
