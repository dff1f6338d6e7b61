/*
 * Shows the About screen: it sets the toolbar title and writes the installed package's version
 * name into the version text.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;

/**
 * 关于我们：应用名称、版本号和简介
 */
public class AboutOurActivity extends BaseActivity {
    private static final String TAG = "AboutOurActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_our;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "关于我们");
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName is null when the build defines none, and the layout's own text then
            // stays.
            if (info.versionName != null) {
                tvAboutVersion.setText("版本号：" + info.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getPackageInfo", e);
        }
    }
}
