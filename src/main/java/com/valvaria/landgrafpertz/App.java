package com.valvaria.landgrafpertz;

import android.app.Application;
import android.os.Process;

import com.valvaria.landgrafpertz.common.utils.ActivityManager;

/**
 * The application: keeps the instance that the app uses as its context and starts the IM client.
 */
public class App extends Application {

    private static final String TAG = "App";

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HXHelper.getInstance().init(this);
    }

    // 关闭所有界面并退出程序
    public void onExitApplication() {
        ActivityManager.getInstance().finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
