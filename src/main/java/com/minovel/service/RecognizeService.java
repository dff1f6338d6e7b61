package com.minovel.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.minovel.engine.VinEngine;
import com.minovel.interfaces.RecognizeListener;

/**
 * Runs the offline VIN engine on one picture file in its own thread and reports the outcome to the
 * listener on the main thread. After interrupt() or setListener(null) nothing is reported.
 */
public class RecognizeService extends Thread {

    private static final String TAG = "RecognizeService";

    private final Context context;
    private final String filePath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile RecognizeListener listener;

    public RecognizeService(Context context, String filePath) {
        this.context = context.getApplicationContext();
        this.filePath = filePath;
    }

    public void setListener(RecognizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final String vin = VinEngine.recognize(context, filePath);
        Log.d(TAG, "recognize " + filePath + " -> " + vin);
        if (isInterrupted()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RecognizeListener l = listener;
                if (l == null) {
                    return;
                }
                if (vin != null) {
                    l.onSuccess(vin);
                } else {
                    l.onFail("识别失败");
                }
            }
        });
    }
}
