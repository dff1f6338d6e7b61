/*
 * Static helpers that show a Toast at once: show keeps it up for the long duration, given a text
 * or a string resource id, and showShort for the short one.
 */
package valvaria.library.selectcarstyle1.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    //长时间显示
    public static void show(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    //长时间显示
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    //短时间显示
    public static void showShort(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

}
