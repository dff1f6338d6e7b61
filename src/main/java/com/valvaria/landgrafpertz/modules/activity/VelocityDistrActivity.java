/*
 * Lists delivery orders page by page for the user name stored under Constant.USERNAME, with
 * orderSource fixed to "2" and filtered by a start date, an end date and search text. init sets
 * both dates to today and wires the buttons and the pull-to-refresh list. Pulling down resets
 * pageNo to 1 and pulling up increments it; in both cases GetDataTask waits two seconds and then
 * calls Loaddata. Loaddata sends the current page and filters to TZDataBase with mHandler. The
 * handler replaces or appends rows on message 1002 and, on 1003, steps the page back and shows a
 * toast. pageNo is shared state between the pull callbacks, the buttons, Loaddata and the handler.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.AsyncTask;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 速达配送列表
 */

public class VelocityDistrActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private PullToRefreshListView mPullRefreshListView;
    private AutoTransitionAdapter adapter;
    /**
     * A 1-based page number sent as a string. It is set before each request and corrected by
     * Loaddata or the 1003 case when a request does not succeed.
     */
    private  int pageNo=1;
    private  int pageSize =10;
    /**
     * Holds only the most recent page received; the rows shown are collected in alllist.
     */
    private List<TransitionorderEntity> lst;
    /**
     * The adapter holds this same list, so appending to it and calling notifyDataSetChanged shows
     * new rows without a new adapter.
     */
    private ArrayList<TransitionorderEntity> alllist;
    private TextView enddate;
    private TextView startdate;
    private TextView et_name;
    /**
     * Today's date as "yyyy-MM-dd", used as the first value of both date fields.
     */
    private String defaultEndDate;
    Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                // Page 1 replaces the list contents and installs a new adapter. Later pages append
                // to the same list and refresh it. If no adapter exists yet, the page that
                // arrives is handled like page 1, because alllist and adapter are created there.
                case 1002:
                    mHandler.sendEmptyMessage(888);
                    lst = (List<TransitionorderEntity>) msg.obj;
                    if(pageNo==1 || adapter==null) {//下拉刷新
                               if (alllist == null) {
                                   alllist = new ArrayList<>();
                               }else {
                                   alllist.clear();
                               }
                                   alllist.addAll(lst);
                               adapter = new AutoTransitionAdapter(VelocityDistrActivity.this,mHandler,alllist);
                               mPullRefreshListView.setAdapter(adapter);
                    }else {//加载更多
                        alllist.addAll(lst);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1003:
                    mHandler.sendEmptyMessage(888);
                    // Undoing the increment lets the next pull-up ask for the failed page again.
                    // For example, pageNo 3 fails and drops to 2, so the next pull-up requests 3
                    // once more; page 1 is never lowered.
                    if(pageNo>1){
                        pageNo--;
                    }
                    String msg_ = (String) msg.obj;
                    ToastUtil.show(getContext(), msg_);
                    break;


            }
        }

    };


    @Override
    protected int getLayout() {
        return R.layout.activity_velocitydistr;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar,toolbar_title,"速达配送");
        init();
        Loaddata();
    }

    private void init() {
        startdate = (TextView) findViewById(R.id.tv_start_date);
        startdate.setOnClickListener(this);
        enddate = (TextView) findViewById(R.id.tv_end_date);
        enddate.setOnClickListener(this);
        Date nowTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowTime);
        // Uses the same "yyyy-MM-dd" shape that dateSelect builds, so begin and end are sent in
        // one format. The first request therefore uses today for both.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        defaultEndDate = sdf.format(nowTime);
        startdate.setText(defaultEndDate);
        enddate.setText(defaultEndDate);
        et_name = (TextView) findViewById(R.id.et_name);
        findViewById(R.id.im_delect).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.ll_find).setOnClickListener(this);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH turns on pull-down and pull-up, which call the two OnRefreshListener2 methods
        // below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplication(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Reset before the delayed request so that its 1002 reply replaces the list
                // instead of appending to it.
                pageNo=1;
                new GetDataTask().execute();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplication(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Increments before the delayed request; if the request is not sent or fails,
                // Loaddata or the 1003 case takes the step back.
                pageNo++;
                new GetDataTask().execute();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
    }

    /**
     * The request uses whatever page, dates and search text are current. With no network, it
     * returns without sending and undoes a pull-up's pageNo++.
     */
    private void Loaddata(){
        if(!AppInfo.checkInternet(VelocityDistrActivity.this))
        {
            ToastUtil.show(VelocityDistrActivity.this, R.string.network_unconnectable);
            if(pageNo>1){
                pageNo--;
            }
            return;
        }
        Map<String,String> parameter = new HashMap<>();
        // An empty string is sent when no user name has been stored.
        parameter.put("userName", SpUtil.getString(VelocityDistrActivity.this, Constant.USERNAME,""));
        parameter.put("pageNo", pageNo+"");
        parameter.put("pageSize", pageSize+"");
        parameter.put("orderSource", "2");
        // The filters are read from the views when the request is made; appending "" turns each
        // CharSequence into a String.
        parameter.put("begin", startdate.getText()+"");
        parameter.put("end", enddate.getText()+"");
        parameter.put("searchValue", et_name.getText()+"");
        mHandler.sendEmptyMessage(666);
        TZDataBase.getInstance().getDispatchList(VelocityDistrActivity.this, mHandler, parameter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back:
                this.finish();
                break;
            case R.id.im_delect:
                et_name.setText("");
                break;
            case R.id.ll_find:
                // A search always starts again from page 1, so the 1002 handler replaces the
                // list instead of appending to it.
                pageNo=1;
                Loaddata();
                break;
            case R.id.tv_end_date:
                dateSelect(2);
                break;
            case R.id.tv_search:
                // Does the same as ll_find: a new search from page 1 with the current filters.
                pageNo=1;
                Loaddata();
                break;
            case R.id.tv_start_date:
                dateSelect(1);
                break;
            default:
                break;
        }
    }


    /**
     * type 1 writes the start date, and any other value writes the end date. The picker always
     * opens on today rather than the date already shown, and picking a date does not reload the
     * list until a search is run.
     */
    private void dateSelect(final int type) {
        final DatePickerDialog dpd;
        Calendar c = Calendar.getInstance();
        dpd = new DatePickerDialog(VelocityDistrActivity.this,
                AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                // DatePicker months are 0-based, so one is added. Month and day are then
                // zero-padded: month index 2 and day 5 become "03" and "05".
                int mon = month + 1;
                String monstr = mon < 10 ? "0" + mon : "" + mon;
                String daystr = day < 10 ? "0" + day : "" + day;
                String myDate = year + "-" + monstr + "-" + daystr;
                if(type==1){
                    startdate.setText(myDate);
                }else {
                    enddate.setText(myDate);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker();
        dpd.show();
    }

    /**
     * 延迟后重新加载数据
     *
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Loaddata reads the views and may toast, so it runs here on the main thread.
            Loaddata();
            // Stops the pull indicator right after Loaddata is called, whether or not a request
            // was sent.
            mPullRefreshListView.onRefreshComplete();
        }
    }
}
