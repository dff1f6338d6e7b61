/*
 * Shows a paged, pull-to-refresh list of dispatch orders for the logged-in user, filtered by start
 * and end dates and a search text, and fetched through TZDataBase.getDispatchList. Loaddata builds
 * each request from the current page and the filter views. The answer comes back to mHandler as
 * message 1002 carrying a list of orders, or 1003 carrying an error text. pageNo is the shared
 * cursor: pull-down and search reset it to 1 so the result replaces the rows, pull-up advances it
 * so the result is appended, and a failure steps it back so the same page is asked for again.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.AutoTransitionAdapter;
import com.valvaria.landgrafpertz.common.entity.TransitionorderEntity;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自营配送列表：与速达配送、第三方配送同一接口，orderSource 为 1
 */
public class AutoGamyActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AutoGamyActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private PullToRefreshListView mPullRefreshListView;
    private AutoTransitionAdapter adapter;
    /**
     * The 1-based page of the next request. It is rolled back after a failed or skipped load.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Every row loaded so far, across all pages. It is only cleared and extended in place, never
     * reassigned.
     */
    private ArrayList<TransitionorderEntity> alllist = new ArrayList<>();
    private TextView enddate;
    private TextView startdate;
    private TextView et_name;

    /**
     * Built with the no-argument constructor while the activity is being created, so it is tied to
     * the main looper and its cases run on the UI thread. The adapter is given this same handler.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    // The refresh spinner is stopped on both success and failure, or it would keep
                    // spinning.
                    mPullRefreshListView.onRefreshComplete();
                    List<TransitionorderEntity> lst = (List<TransitionorderEntity>) msg.obj;
                    if (pageNo == 1) {//下拉刷新
                        alllist.clear();
                    }
                    // For example, page 1 with 10 rows leaves 10 rows, and a following page 2 with
                    // 10 rows appends to give 20.
                    alllist.addAll(lst);
                    adapter.notifyDataSetChanged();
                    break;
                case 1003:
                    mPullRefreshListView.onRefreshComplete();
                    // Undoes the pull-up increment, so a retry asks for the same page. Page 1 is
                    // never lowered to 0.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.show(getContext(), (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        // 与速达配送同样的查询条件和列表
        return R.layout.activity_velocitydistr;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "自营配送");
        init();
        Loaddata();
    }

    private void init() {
        startdate = (TextView) findViewById(R.id.tv_start_date);
        startdate.setOnClickListener(this);
        enddate = (TextView) findViewById(R.id.tv_end_date);
        enddate.setOnClickListener(this);
        // Both bounds start at today, in the yyyy-MM-dd form that dateSelect parses and the
        // request sends.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        startdate.setText(today);
        enddate.setText(today);
        et_name = (TextView) findViewById(R.id.et_name);
        findViewById(R.id.im_delect).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.ll_find).setOnClickListener(this);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        adapter = new AutoTransitionAdapter(this, mHandler, alllist);
        mPullRefreshListView.setAdapter(adapter);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdatedLabel());
                pageNo = 1;
                Loaddata();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdatedLabel());
                pageNo++;
                Loaddata();
            }
        });
    }

    private String lastUpdatedLabel() {
        return DateUtils.formatDateTime(getApplication(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    }

    private void Loaddata() {
        // Offline, no answer will come to end the spinner or undo a pull-up, so both are done here
        // as a 1003 failure would.
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_unconnectable);
            mPullRefreshListView.onRefreshComplete();
            if (pageNo > 1) {
                pageNo--;
            }
            return;
        }
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userName", SpUtil.getString(this, Constant.USERNAME, ""));
        parameter.put("pageNo", pageNo + "");
        parameter.put("pageSize", pageSize + "");
        parameter.put("orderSource", "1");
        // Appending "" turns each CharSequence into a String. The dates are sent exactly as shown.
        parameter.put("begin", startdate.getText() + "");
        parameter.put("end", enddate.getText() + "");
        parameter.put("searchValue", et_name.getText() + "");
        TZDataBase.getInstance().getDispatchList(this, mHandler, parameter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_delect:
                // Only clears the box. The list is reloaded by the next search.
                et_name.setText("");
                break;
            case R.id.ll_find:
            case R.id.tv_search:
                // A new query starts over at page 1, so its result replaces the rows instead of
                // being appended.
                pageNo = 1;
                Loaddata();
                break;
            case R.id.tv_start_date:
                dateSelect(startdate);
                break;
            case R.id.tv_end_date:
                dateSelect(enddate);
                break;
            default:
                break;
        }
    }

    private void dateSelect(final TextView dateView) {
        Date shown;
        try {
            // The picker opens on the date already shown, and text that cannot be parsed falls
            // back to today.
            shown = new SimpleDateFormat("yyyy-MM-dd").parse(dateView.getText() + "");
        } catch (ParseException e) {
            shown = new Date();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(shown);
        new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months count from 0, hence the + 1, and %02d pads, so month 0 and day
                // 7 give "-01-07". Picking a date does not reload the list; a search does.
                dateView.setText(String.format("%d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
