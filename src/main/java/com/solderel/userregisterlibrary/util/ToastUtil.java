/*
 * Both methods show the text as a short Toast through the given Context and behave the same.
 */
package com.solderel.userregisterlibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间显示的提示
 */
public class ToastUtil {

    //短时间显示
    public static void showShort(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    //短时间显示
    public static void shortShow(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
