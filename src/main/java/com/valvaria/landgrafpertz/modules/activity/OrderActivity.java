/*
 * Shows the current user's orders between two chosen dates as a paged pull-to-refresh list.
 * LoadData sends the date range, user name and pageNo, with a fixed page size of 10, through
 * TZDataBase. getOrderCallBack parses the "result" array into OrderEntity items and either
 * replaces alllist (page 1) or appends to it. pageNo is shared state: pull-down and the search
 * button reset it to 1, pull-up raises it before the request, and empty or failed responses step
 * it back so the next pull-up asks for the same page again. init must run before LoadData, because
 * LoadData reads the date TextViews that init finds and fills.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.OrderAdapter;
import com.valvaria.landgrafpertz.common.entity.OrderEntity;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Built with no Looper, so it runs on the thread that creates the activity, the main thread.
     * It is handed to every OrderAdapter built here. what 1005 shows msg.obj as toast text; what
     * 1004 takes msg.obj as a page of orders. Both first post an empty 888 message to this same
     * handler.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1005:
                    mHandler.sendEmptyMessage(888);

                    String s2 = (String) msg.obj;
                    ToastUtil.show(getContext(), s2);
                    break;
                case 1004:
                    mHandler.sendEmptyMessage(888);

                    // Unchecked cast: msg.obj must be a List<OrderEntity>. Page 1 rebuilds the
                    // adapter over alllist; later pages append and notify the existing adapter.
                    lst = (List<OrderEntity>) msg.obj;
                    if (pageNo == 1) {
                        if (alllist == null) {
                            alllist = new ArrayList<OrderEntity>();
                        } else {
                            alllist.clear();
                        }
                        alllist.addAll(lst);
                        adapter = new OrderAdapter(OrderActivity.this, mHandler, alllist);
                        mPullRefreshListView.setAdapter(adapter);
                    } else {
                        alllist.addAll(lst);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        ;
    };
    private TextView startdate;
    private TextView enddate;
    private List<OrderEntity> lst;
    private PullToRefreshListView mPullRefreshListView;
    private OrderAdapter adapter;
    private int pageNo = 1;
    /**
     * Backing list of the adapter. The callback clears and refills this same instance, so
     * notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<OrderEntity> alllist = new ArrayList<OrderEntity>();
    private String defaultEndDate;
    /**
     * Handles the order-list response. The loading dialog and the refresh spinner are closed
     * first, so they end whatever the outcome.
     */
    RequestCallBack getOrderCallBack = new RequestCallBack<String>() {
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            stopLoading();
            mPullRefreshListView.onRefreshComplete();

            String result = responseInfo.result;
            try {
                JSONObject returnObjJSON = new JSONObject(result);
                String string = returnObjJSON.optString("code");
                // Only code "000000" counts as success; any other code is treated as a failed
                // load.
                if (TextUtils.equals(string, "000000")) {
                    String optString = returnObjJSON.optString("result");
                    // "result" is JSON array text, so "[]" or anything shorter counts as no data.
                    // Page 1 clears the list shown; a later page steps pageNo back.
                    if (optString.length() <= 2) {
                        if (pageNo == 1) {
                            alllist.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            // For example, a pull-up from page 3 asks for page 4; if page 4 comes
                            // back as "[]", pageNo returns to 3, so the next pull-up asks for page
                            // 4 again.
                            pageNo--;
                        }
                        ToastUtil.show(getContext(), "没查到数据哦，亲");
                        return;
                    }
                    Type listType = new TypeToken<List<OrderEntity>>() {
                    }.getType();
                    List<OrderEntity> data = new Gson().fromJson(optString, listType);

                    if (pageNo == 1) {
                        alllist.clear();
                        alllist.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        alllist.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Undo the pull-up increment so the failed page is asked for again; page 1 is
                    // never lowered below 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.show(getContext(), "获取数据失败！");
                }
            } catch (JSONException e) {
                mPullRefreshListView.onRefreshComplete();
                e.printStackTrace();
                ToastUtil.show(getContext(), "没查到数据哦，亲");
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            stopLoading();
            mPullRefreshListView.onRefreshComplete();
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtil.show(getContext(), "获取数据失败！");
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_goodsorder_total;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "订单");

        init();
        LoadData();
    }

    /**
     * Builds the request from whatever the two date TextViews show, which is yyyy-MM-dd text set
     * in init or in dateSelect. Appending "" turns the CharSequence into a String.
     */
    private void LoadData() {
        String startDate = startdate.getText() + "";
        String endDate = enddate.getText() + "";
        Map<String, String> map = new HashMap<>();
        map.put("userName", SpUtil.getString(this, Constant.USERNAME, ""));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("begin", startDate);// yyyy-MM-dd
        map.put("end", endDate);
        map.put("orderStatus", "all");
        // Every onSuccess and onFailure path calls stopLoading to close this dialog.
        startLoading("加载中。。。");
        TZDataBase.getInstance().getOrderList(this, getOrderCallBack, map);
    }

    @SuppressLint("SimpleDateFormat")
    private void init() {
        this.findViewById(R.id.ll_find).setOnClickListener(this);
        startdate = (TextView) findViewById(R.id.tv_start_date);
        startdate.setOnClickListener(this);
        enddate = (TextView) findViewById(R.id.tv_end_date);
        enddate.setOnClickListener(this);

        // 当前日期
        Date now = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Both fields start on today's date, so the first load covers a single day until the user
        // picks other dates.
        this.defaultEndDate = sdf.format(now);
        this.startdate.setText(defaultEndDate);
        this.enddate.setText(defaultEndDate);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH enables pull-down (reload page 1) and pull-up (next page).
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter is bound to the alllist instance, which the callback later changes in place.
        adapter = new OrderAdapter(OrderActivity.this, mHandler, alllist);
        mPullRefreshListView.setAdapter(adapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // 列表带有下拉头部，位置需减一
                String orderSn = alllist.get(position - 1).getOrder_sn();//订单编号
                Navigate.startOrderDetialsActivity(getContext(), orderSn);
            }

        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The timestamp for the refresh header's "last updated" label.
                String label = DateUtils.formatDateTime(OrderActivity.this.getApplication(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Reset to page 1 so the response replaces the list instead of appending to it.
                pageNo = 1;
                LoadData();
                // LoadData only starts an asynchronous request and returns at once, so this runs
                // before any response arrives.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(OrderActivity.this.getApplication(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Advance before requesting; the callback steps it back if the page is empty or
                // the request fails.
                pageNo++;
                LoadData();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_find:
                // The search reloads from page 1 so the response replaces the list.
                pageNo = 1;
                LoadData();
                break;
            case R.id.tv_start_date:
                // Type 1 picks the start date; any other value picks the end date.
                this.dateSelect(1);
                break;
            case R.id.tv_end_date:
                this.dateSelect(2);
                break;
        }
    }

    /**
     * 时间选择
     *
     * @param type 1 为开始日期，其他为结束日期
     */
    private void dateSelect(final int type) {

        // The picker always opens on today, not on the date the field currently shows.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so it is raised by 1 and zero-padded. For example,
                // month index 2 and day 5 give "03" and "05", so "-03-05". Picking a date only
                // changes the text; no request is sent until the search view is tapped.
                String monthstr = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                String daystr = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String dateStr = year + "-" + monthstr + "-" + daystr;

                if (type == 1) { // 开始日期
                    startdate.setText(dateStr);
                } else {// 结束日期
                    enddate.setText(dateStr);
                }
            }
        }, year, month, day);

        dialog.getDatePicker();
        dialog.show();
    }

}
