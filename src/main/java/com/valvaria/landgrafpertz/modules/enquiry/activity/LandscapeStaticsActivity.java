package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;

/**
 * One enquiry statistics list in landscape, for the wide rows. Extras: "tabType" chooses the list
 * (EnquiryStatisticsAdapter.ITEM_TYPE_*: 1 parts, 2 staff, 3 area, 4 customer), "type" the
 * statistic cycle and, when it is -1, "startTime" and "endTime" the range.
 */
public class LandscapeStaticsActivity extends BaseActivity {
    private static final String TAG = "LandscapeStaticsActivity";

    public static final String INTENT_KEY_TYPE = "type";
    public static final String INTENT_KEY_TAB_TYPE = "tabType";
    public static final String INTENT_KEY_START_TIME = "startTime";
    public static final String INTENT_KEY_END_TIME = "endTime";

    private static final String[] TITLES = {"备件统计", "询价人员统计", "地区统计", "客户统计"};

    Toolbar toolbar;

    @Override
    protected void setOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_landscape_statics;
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        final int type = getIntent().getIntExtra(INTENT_KEY_TYPE, EnquiryReportStatisticsActivity.TYPE_WEEK);
        int tabType = getIntent().getIntExtra(INTENT_KEY_TAB_TYPE, 1);
        final String startTime = getIntent().getStringExtra(INTENT_KEY_START_TIME);
        final String endTime = getIntent().getStringExtra(INTENT_KEY_END_TIME);
        String title = tabType >= 1 && tabType <= TITLES.length ? TITLES[tabType - 1] : TITLES[0];
        setToolBar(toolbar, title);

        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                EnquiryReportStatisticsActivity.setStatisType(f, type, startTime, endTime);
            }
        }, false);
        if (getSupportFragmentManager().findFragmentById(R.id.statisContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.statisContainer, EnquiryReportStatisticsActivity.newStatisFragment(tabType))
                    .commit();
        }
    }
}
