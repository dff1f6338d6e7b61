package com.valvaria.landgrafpertz.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valvaria.landgrafpertz.common.entity.CheckUpdateEntity;

/**
 * Tells the user a newer version exists and, if they agree, opens the app's page in the market.
 */
public class UpdateUtils {

    public static void onUpdateHandler(final Activity activity, CheckUpdateEntity entity) {
        DialogUtils.getAlertDialog(activity, true)
                .setTitle("版本更新")
                .setMessage("发现新版本【" + entity.getLatestVersion() + "】，是否更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName()));
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.show(activity, "未找到应用市场，请手动更新");
                        }
                    }
                })
                .setNegativeButton("稍后", null)
                .show();
    }
}
