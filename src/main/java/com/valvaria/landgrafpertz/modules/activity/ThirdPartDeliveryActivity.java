/*
 * Lists third-party delivery orders for the stored user, filtered by a start date, an end date and
 * search text, and loads them 10 per page. Loaddata builds the request parameters from the current
 * views and pageNo, then passes mHandler to TZDataBase.getDispatchList. Results come back as
 * handler message 1002, carrying a page list, or 1003, carrying a failure message. pageNo is
 * shared state: a pull-down or a search resets it to 1, a pull-up increments it, and a failure or
 * no connection rolls it back. Pulls go through GetDataTask, and searches call Loaddata directly.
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

public class ThirdPartDeliveryActivity extends BaseActivity implements View.OnClickListener {

   private PullToRefreshListView mPullRefreshListView;
   private AutoTransitionAdapter adapter;
   private TextView startdate, enddate;
   private TextView et_name;
   /**
    * Today's date, used as the initial value of both the start and end fields.
    */
   private String defaultEndDate;
   /**
    * One-based page index. It is changed before a load starts and decremented when that load
    * fails, so the next pull-up asks for the same page again.
    */
   private int pageNo = 1;
   private int pageSize = 10;
   /**
    * lst holds only the most recent page, and alllist accumulates every page shown so far and is
    * the list the adapter is built on.
    */
   private List<TransitionorderEntity> lst;
   private ArrayList<TransitionorderEntity> alllist;
   @BindView(R.id.toolbar)
   Toolbar toolbar;
   @BindView(R.id.toolbar_title)
   TextView toolbar_title;

   @Override
   protected void initEventAndData() {
      setToolBar(toolbar, toolbar_title, "第三方配送");
      init();
      Loaddata();
   }

   private void init() {
      startdate = (TextView) findViewById(R.id.tv_start_date);
      startdate.setOnClickListener(this);
      enddate = (TextView) findViewById(R.id.tv_end_date);
      enddate.setOnClickListener(this);
      Date date = new Date();
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // Four-digit year, then two-digit month and day, the same shape that dateSelect writes. Both
      // fields therefore send the same format as begin and end.
      SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd");
      String endDate = sdfNow.format(date);
      defaultEndDate = endDate;
      startdate.setText(defaultEndDate);
      enddate.setText(defaultEndDate);
      et_name = (TextView) findViewById(R.id.et_name);
      findViewById(R.id.im_delect).setOnClickListener(this);
      findViewById(R.id.tv_search).setOnClickListener(this);
      findViewById(R.id.ll_find).setOnClickListener(this);
      mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
      // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next page.
      mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
      mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
         @Override
         public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            String label = DateUtils.formatDateTime(getApplication(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            // Update the LastUpdatedLabel
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            //当下拉刷新时将这个属性设置为1，表示从第一页开始加载
            pageNo = 1;
            // 下拉之后执行 GetDataTask 这个异步类完成数据的加载功能
            new GetDataTask().execute();
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
         }


         @Override
         public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            String label = DateUtils.formatDateTime(getApplication(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            // Update the LastUpdatedLabel
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // 让页数加一
            pageNo++;
            // 上拉之后执行 GetDataTask 这个异步类完成数据的加载功能
            new GetDataTask().execute();
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
         }
      });
   }

   private void Loaddata() {
      if (!AppInfo.checkInternet(this)) {
         ToastUtil.show(this, R.string.network_unconnectable);
         // Undoes a pull-up's pageNo++, since no page was loaded.
         if (pageNo > 1) {
            pageNo--;
         }
         return;
      }
      // Every value is read from the views when the request is built, so editing a date or the
      // search text affects the next load, including a pull-up.
      Map<String, String> params = new HashMap<String, String>();
      params.put("userName", SpUtil.getString(this, Constant.USERNAME, ""));
      params.put("pageNo", "" + pageNo);
      params.put("pageSize", "" + pageSize);
      params.put("orderSource", 3 + "");
      params.put("begin", "" + startdate.getText());
      params.put("end", "" + enddate.getText());
      params.put("searchValue", "" + et_name.getText());
      // Message 666 is sent to mHandler before the request is handed to TZDataBase, and 888 is
      // sent when a page arrives.
      mHandler.sendEmptyMessage(666);
      TZDataBase.getInstance().getDispatchList(this, mHandler, params);
   }

   /**
    * The no-argument Handler binds to the Looper of the thread that creates the activity, the main
    * thread, so handleMessage can update views.
    */
   Handler mHandler = new Handler() {
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case 1002:
               mHandler.sendEmptyMessage(888);
               // msg.obj must be a List<TransitionorderEntity> for message 1002; the cast is
               // unchecked.
               lst = (List<TransitionorderEntity>) msg.obj;
               // Page 1, or any page when no adapter exists yet, builds a new adapter. Later pages
               // otherwise reuse the adapter and alllist from an earlier load.
               if (pageNo == 1 || adapter == null) {
                  if (alllist == null) {
                     alllist = new ArrayList<TransitionorderEntity>();
                  } else {
                     alllist.clear();
                  }
                  // Example: page 1 returns 10 orders, so alllist holds 10 and a new adapter is
                  // set. A pull-up for page 2 that returns 10 more goes through the else branch,
                  // and alllist grows to 20.
                  alllist.addAll(lst);
                  adapter = new AutoTransitionAdapter(ThirdPartDeliveryActivity.this, mHandler, alllist);
                  mPullRefreshListView.setAdapter(adapter);
               } else {
                  alllist.addAll(lst);
                  adapter.notifyDataSetChanged();
               }
               break;
            case 1003:
               // Rolls back a pull-up's increment so the failed page can be requested again; page
               // 1 is never decremented.
               if (pageNo > 1) {
                  pageNo--;
               }
               // For 1003, msg.obj must be a String, which is shown as the toast text.
               String failureMsg = (String) msg.obj;
               ToastUtil.show(getContext(), failureMsg);
               break;
         }
      }
   };

   /**
    * Each pull creates a new task. pageNo is updated before execute, so Loaddata reads the new
    * value two seconds later.
    */
   private class GetDataTask extends AsyncTask<Void, Void, Void> {

      @Override
      protected Void doInBackground(Void... params) {
         try {
            // This background thread waits 2 s, then Loaddata runs on the main thread in
            // onPostExecute. The refresh indicator is stopped in onPostExecute after that call
            // returns, not when the handler receives the response.
            Thread.sleep(2000);
         } catch (InterruptedException e) {
         }
         return null;
      }

      @Override
      protected void onPostExecute(Void result) {
         Loaddata();
         mPullRefreshListView.onRefreshComplete();
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.tv_start_date:
            dateSelect(1);
            break;
         case R.id.tv_end_date:
            dateSelect(2);
            break;
         case R.id.im_delect:
            et_name.setText("");
            break;
         case R.id.tv_search:
            // pageNo is reset for every search, so a new query always starts from page 1.
            pageNo = 1;
            Loaddata();
            break;
         case R.id.ll_find:
            // Behaves the same as the search button.
            pageNo = 1;
            Loaddata();
            break;
         case R.id.common_title_back:
            finish();
            break;
      }
   }

   /**
    * The picker always opens on today's date, not on the date already in the field. flag 1 writes
    * the start field and any other value writes the end field.
    */
   private void dateSelect(final int flag) {
      Calendar cal = Calendar.getInstance();
      int year = cal.get(Calendar.YEAR);
      int month = cal.get(Calendar.MONTH);
      int day = cal.get(Calendar.DAY_OF_MONTH);
      DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
         @Override
         public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so one is added before padding. For example,
            // monthOfYear 0 becomes "01" and dayOfMonth 9 becomes "09", matching the yyyy-MM-dd
            // format.
            monthOfYear = monthOfYear + 1;
            String date = "";
            date = year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
            if (flag == 1) {
               startdate.setText(date);
            } else {
               enddate.setText(date);
            }
         }
      }, year, month, day);
      dialog.getDatePicker();
      dialog.show();
   }

   @Override
   protected int getLayout() {
      return R.layout.activity_thirdpartdelivery;
   }
}
