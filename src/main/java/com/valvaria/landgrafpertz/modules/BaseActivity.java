/*
 * Gives subclasses one main-thread Handler that the data services post to. It toggles the shared
 * progress dialog on two message codes and then passes every message, those two included, to
 * onHandlerThread. onCreate registers the screen with ActivityManager before initView runs.
 * onDestroy closes the dialog and drops queued messages, so none arrive after the screen is gone.
 */
package com.valvaria.landgrafpertz.modules;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.valvaria.landgrafpertz.common.utils.ActivityManager;
import com.valvaria.landgrafpertz.common.utils.StringUtils;

import valvaria.library.selectcarstyle.view.MyProgressDialog;

/**
 * The older base of the app's screens: the subclass sets its layout in initView, and receives
 * the data services' answers in onHandlerThread through mHandler. Message 666 shows the progress
 * dialog and 888 hides it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    public static final int SHOW_PROGRESS = 666;
    public static final int HIDE_PROGRESS = 888;

    private MyProgressDialog progressDialog;

    /**
     * The handler is bound to the main looper, so handleMessage runs on the UI thread whatever
     * thread the sender uses.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages still queued while the screen finishes are dropped, so no dialog is shown
            // on a closing window and the subclass sees nothing more.
            if (isFinishing()) {
                return;
            }
            if (msg.what == SHOW_PROGRESS) {
                startProgressDialog("");
            } else if (msg.what == HIDE_PROGRESS) {
                stopProgressDialog();
            }
            // Runs for the two progress codes as well, after the dialog has been toggled.
            onHandlerThread(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        initView(savedInstanceState);
    }

    /**
     * 设置布局、初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 处理数据接口发回的消息
     */
    protected void onHandlerThread(Message msg) {
    }

    public Activity getContext() {
        return this;
    }

    public void startProgressDialog(String msg) {
        // The dialog is created once and reused until stopProgressDialog. Text passed while it
        // exists is ignored, so startProgressDialog("A") followed by startProgressDialog("B")
        // still shows "A".
        if (progressDialog == null) {
            progressDialog = MyProgressDialog.createDialog(this, StringUtils.isEmpty(msg) ? "加载中..." : msg);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Dropping the reference makes the next start build a fresh dialog with its own text.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        // A null token removes every pending callback and message of this handler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
