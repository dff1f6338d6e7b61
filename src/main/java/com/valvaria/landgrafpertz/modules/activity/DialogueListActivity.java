/*
 * Shows a pull-to-refresh list of goods entries with a search box and back button, paged through
 * the shared `pageNo` counter. Pull-down resets `pageNo` to 1 and pull-up advances it; each
 * gesture starts `GetDataTask`, which only waits two seconds and then closes the refresh
 * indicator. `Loaddata` builds a paged query (company id, page, size 10, search text), shows
 * progress and asks `TZDataBase` for goods with `mHandler`. `onHandlerThread` handles reply 1008
 * (a list of entries) and reply 1009 (an error text). Page 1 replaces `alllist` and binds a new
 * adapter, while later pages append to it.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.GoodsListAdapter;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.BaseActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DialogueListActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_name;
    private PullToRefreshListView mPullRefreshListView;
    private GoodsListAdapter adapter;
    private List<GoodsEntity> lst;
    /**
     * One-based current page, shared by the refresh callbacks, `Loaddata` and the reply handler.
     */
    private int pageNo = 1;
    /**
     * Rows accumulated over all loaded pages; the adapter holds this same list, so appended pages
     * show after `notifyDataSetChanged`.
     */
    private ArrayList<GoodsEntity> alllist;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dialogue);
        init();
    }

    private void init() {
        LinearLayout backBut = (LinearLayout) findViewById(R.id.common_title_back);
        backBut.setVisibility(View.VISIBLE);
        backBut.setOnClickListener(this);
        TextView title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("会话列表");

        et_name = (EditText) findViewById(R.id.et_name);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.im_delect).setOnClickListener(this);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH enables pull-down for reloading from page 1 and pull-up for the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Label shows date and time in abbreviated form and is written to the header as
                // the last-updated text.
                String label =
                        DateUtils.formatDateTime(getApplication(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                pageNo = 1;
                new GetDataTask().execute();

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);


            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                String label =
                        DateUtils.formatDateTime(getApplication(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // For example, two pull-ups starting from page 1 leave `pageNo` at 3 for the next
                // query.
                pageNo++;
                new GetDataTask().execute();

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }
        });

    }

    private void Loaddata() {
        // Appending "" turns the `Editable` into a plain `String` for the parameter map.
        String condition = et_name.getText() + "";
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("companyId", SpUtil.getString(this, Constant.COMPANYID, ""));
        paramsMap.put("pageNo", pageNo + "");
        paramsMap.put("pageSize", "10");
        paramsMap.put("condition", condition + "");
        // Progress is shown before the request, and both reply cases (1008 and 1009) send
        // `HIDE_PROGRESS`.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        TZDataBase.getInstance().getGoodsList(this, mHandler, paramsMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.im_delect:
                et_name.setText("");
                break;
            case R.id.tv_search:
                // Empty search text leaves `pageNo` as it is; non-empty text resets it to the
                // first page.
                if (TextUtils.isEmpty(et_name.getText())) {

                } else {
                    pageNo = 1;

                }
                break;
        }
    }

    @Override
    protected void onHandlerThread(Message msg) {
        super.onHandlerThread(msg);

        switch (msg.what) {
            case 1008:
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                lst = (List<GoodsEntity>) msg.obj;
                // The first page clears and refills the list, then creates and binds a fresh
                // adapter, dropping rows from any earlier query.
                if (pageNo == 1) {
                    if (alllist == null) {
                        alllist = new ArrayList<>();
                    } else {
                        alllist.clear();
                    }
                    alllist.addAll(lst);
                    adapter = new GoodsListAdapter(this, alllist);
                    mPullRefreshListView.setAdapter(adapter);
                } else {
                    // Later pages assume a page-1 reply already created `alllist` and `adapter`.
                    alllist.addAll(lst);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1009:
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                // Stepping back means the next pull-up asks for the failed page again; page 1 is
                // never decremented below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // For reply 1009, `msg.obj` carries the message text shown to the user.
                ToastUtil.show(DialogueListActivity.this, (String) msg.obj);
                break;
        }
    }

    /**
     * Does no loading of its own: the background step only delays, and the UI-thread step ends the
     * pull animation.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // An interruption is ignored, so the task just finishes sooner.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // `onPostExecute` runs on the UI thread, as required to reset the pull-to-refresh
            // header.
            mPullRefreshListView.onRefreshComplete();
        }

    }


}
