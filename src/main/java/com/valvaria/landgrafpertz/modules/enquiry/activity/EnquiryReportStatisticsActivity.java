package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.base.BasePagerAdapter;
import com.valvaria.landgrafpertz.common.utils.DateUtilByGushi;
import com.valvaria.landgrafpertz.modules.enquiry.adapter.EnquiryStatisticsAdapter;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.AreaStatisFragment;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.ClientStatisFragment;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.GoodsStatisFragment;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.StaffStatisFragment;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 询价统计: a period (this week, this month, the last 30 days or a picked range) and one
 * statistics list per dimension in tabs: parts, enquiry staff, area, customer. The menu opens the
 * bar chart, or the list of the current tab in landscape.
 */
public class EnquiryReportStatisticsActivity extends BaseActivity {
    private static final String TAG = "EnquiryReportStatisticsActivity";

    /**
     * Statistic cycle types sent to the statistics centre (the lists' default "1" is the week,
     * the chart's "4" this month and "5" the last 30 days); TYPE_CUSTOM sends the dates instead.
     */
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 4;
    public static final int TYPE_IN_30_DAYS = 5;
    public static final int TYPE_CUSTOM = -1;

    private static final String[] TITLES = {"备件", "询价人员", "地区", "客户"};

    Toolbar toolbar;
    TabLayout statisTl;
    ViewPager statisVp;
    TextView customRangeTv;

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    private int type = TYPE_WEEK;
    private String startTime;
    private String endTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_enquiry_report_statistics;
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        statisTl = (TabLayout) findViewById(R.id.statisTl);
        statisVp = (ViewPager) findViewById(R.id.statisVp);
        customRangeTv = (TextView) findViewById(R.id.customRangeTv);
        setToolBar(toolbar, "询价统计");

        // The lists load nothing until they are given a period, which needs their views.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                setStatisType(f, type, startTime, endTime);
            }
        }, false);

        for (int i = 0; i < TITLES.length; i++) {
            fragmentList.add(newStatisFragment(i + 1));
            titleList.add(TITLES[i]);
        }
        statisVp.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        statisVp.setOffscreenPageLimit(fragmentList.size() - 1);
        statisTl.setupWithViewPager(statisVp);

        setPeriodListener(R.id.weekRb, TYPE_WEEK);
        setPeriodListener(R.id.monthRb, TYPE_MONTH);
        setPeriodListener(R.id.in30DaysRb, TYPE_IN_30_DAYS);
        findViewById(R.id.customRb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate("请选择开始日期", null);
            }
        });
    }

    private void setPeriodListener(int radioButtonId, final int periodType) {
        findViewById(radioButtonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customRangeTv.setVisibility(View.GONE);
                changeType(periodType, null, null);
            }
        });
    }

    /**
     * Picks the start date, then the end date; only a complete range is applied. Cancelling keeps
     * the period shown before.
     */
    private void pickDate(String title, final String start) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                String date = DateUtilByGushi.dateToString2(picked.getTime());
                if (start == null) {
                    pickDate("请选择结束日期", date);
                } else if (start.compareTo(date) > 0) {
                    pickDate("结束日期不能早于开始日期", start);
                } else {
                    customRangeTv.setVisibility(View.VISIBLE);
                    customRangeTv.setText(start + "至" + date);
                    changeType(TYPE_CUSTOM, start, date);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
        // A cancelled pick leaves the radio of the period still in force checked.
        checkRadioOfType();
    }

    private void checkRadioOfType() {
        int id = R.id.weekRb;
        if (type == TYPE_MONTH) {
            id = R.id.monthRb;
        } else if (type == TYPE_IN_30_DAYS) {
            id = R.id.in30DaysRb;
        } else if (type == TYPE_CUSTOM) {
            id = R.id.customRb;
        }
        ((RadioButton) findViewById(id)).setChecked(true);
    }

    private void changeType(int type, String startTime, String endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        checkRadioOfType();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getView() != null) {
                setStatisType(fragment, type, startTime, endTime);
            }
        }
    }

    /**
     * The statistics list of a tab type (EnquiryStatisticsAdapter.ITEM_TYPE_*).
     */
    static Fragment newStatisFragment(int tabType) {
        switch (tabType) {
            case EnquiryStatisticsAdapter.ITEM_TYPE_STAFF:
                return new StaffStatisFragment();
            case EnquiryStatisticsAdapter.ITEM_TYPE_AREA:
                return new AreaStatisFragment();
            case EnquiryStatisticsAdapter.ITEM_TYPE_CLIENT:
                return new ClientStatisFragment();
            default:
                return new GoodsStatisFragment();
        }
    }

    static void setStatisType(Fragment fragment, int type, String startTime, String endTime) {
        if (fragment instanceof GoodsStatisFragment) {
            ((GoodsStatisFragment) fragment).setType(type, startTime, endTime);
        } else if (fragment instanceof StaffStatisFragment) {
            ((StaffStatisFragment) fragment).setType(type, startTime, endTime);
        } else if (fragment instanceof AreaStatisFragment) {
            ((AreaStatisFragment) fragment).setType(type, startTime, endTime);
        } else if (fragment instanceof ClientStatisFragment) {
            ((ClientStatisFragment) fragment).setType(type, startTime, endTime);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enquiry_statistics, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chart) {
            Navigate.startEnquiryReportChartActivity(this);
            return true;
        } else if (item.getItemId() == R.id.action_landscape) {
            Navigate.startLandscapeStaticsActivity(this, type, statisVp.getCurrentItem() + 1, startTime, endTime);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
