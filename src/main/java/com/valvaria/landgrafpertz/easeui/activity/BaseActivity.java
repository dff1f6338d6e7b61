package com.valvaria.landgrafpertz.easeui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the proxy-buy screens: adapters and network helpers post their results to mHandler,
 * which hands each message to onHandlerThread on the main thread.
 */
public class BaseActivity extends AppCompatActivity {

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandlerThread(msg);
        }
    };

    /** Handles a message posted to mHandler; runs on the main thread. */
    protected void onHandlerThread(Message msg) {
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
