package com.valvaria.landgrafpertz;

import android.app.Application;
import android.os.Process;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valvaria.landgrafpertz.common.utils.ActivityManager;

/**
 * The application: keeps the instance that the app uses as its context, starts the IM client and
 * sets up the image loader that the shop's adapters use.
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
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    // 关闭所有界面并退出程序
    public void onExitApplication() {
        ActivityManager.getInstance().finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
