/*
 * Shows a text message as a toast through the given context, for either the long or the short
 * display time.
 */
package com.solderel.epc.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    //长时间显示
    public static void show(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    //短时间显示
    public static void showShort(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
