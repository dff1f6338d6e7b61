// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, 0.9.x API: built on an Activity).
// It asks no one: request() answers whether the Activity already holds every permission asked for
// (checkSelfPermission), as one Boolean, when subscribed. Below API 23 permissions are granted at
// install time, so the answer is true.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (Build.VERSION.SDK_INT < 23) {
                    return true;
                }
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
