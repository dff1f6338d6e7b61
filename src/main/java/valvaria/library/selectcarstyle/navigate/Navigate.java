/*
 * Gives two ways to open the car-style selection screen, both in result mode. Each sets
 * isForResult to true and delivers the outcome to the caller's onActivityResult under requestCode.
 */
package valvaria.library.selectcarstyle.navigate;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import valvaria.library.selectcarstyle.SelectCayStyleActivity;

public class Navigate {
    public static void startSelectCarStyleActivityForResult(Activity activity, int requestCode){
        Intent intent=new Intent(activity, SelectCayStyleActivity.class);
        intent.putExtra("isForResult",true);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Reaches the same screen through ARouter's "/select/carstyle" route instead of an explicit
     * class reference.
     */
    public static void startSelectCarStyleActivityForResultWithARouter(Activity activity, int requestCode){
        ARouter.getInstance().build("/select/carstyle")
                .withBoolean("isForResult",true)
                .navigation(activity,requestCode);
    }
}
