/*
 * Checks whether a package is installed by asking PackageManager for its info. A
 * NameNotFoundException means the package is absent.
 */
package com.solderel.userregisterlibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 其他应用的安装信息
 */
public class AppInfo {

    /**
     * 手机上是否安装了这个包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 requests only the basic info, which is enough to prove the package exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
