/*
 * Builds AlertDialog builders themed by wrapping the context: light or dark Holo dialog on API 11
 * and later, the plain dialog theme before that.
 */
package com.hyphenate.easeui.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;

public class DialogUtils {

    public static AlertDialog.Builder getAlertDialog(Context context, boolean isLightTheme) {
        return new AlertDialog.Builder(new ContextThemeWrapper(context, getDialogTheme(isLightTheme)));
    }

    /**
     * The annotation only quiets lint; the SDK_INT check is what keeps Holo styles off older
     * devices.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static int getDialogTheme(boolean isLightTheme) {
        int theme;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            theme = isLightTheme ? android.R.style.Theme_Holo_Light_Dialog : android.R.style.Theme_Holo_Dialog;
        } else {
            theme = android.R.style.Theme_Dialog;
        }
        return theme;
    }
}
