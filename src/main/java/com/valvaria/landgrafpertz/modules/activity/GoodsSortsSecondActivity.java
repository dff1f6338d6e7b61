/*
 * Shows a list of goods categories fetched from the server for the category id passed in as
 * "valueId". Tapping an entry either opens the next category level or opens the product screen for
 * a leaf. initView reads the id, wires the views in init and calls Loaddata, while the search
 * button calls SearchLoaddata with the typed text instead. Both requests share one reply path:
 * hide progress, parse the code/message/result JSON, deserialise result into sortEntityList and
 * swap in a new SortsListAdapter. The item click handler reads that same sortEntityList, so the
 * rows and entries always come from the latest successful reply.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.SortsListAdapter;
import com.valvaria.landgrafpertz.common.entity.CarSortEntity;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.BaseActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.OilFilterEditOrShowActivity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  商品分类页面
 *
 */
public class GoodsSortsSecondActivity extends BaseActivity implements View.OnClickListener{
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Renewed at the start of every Loaddata() call, so each request carries a single "id"
     * parameter; SearchLoaddata() builds its own local params instead.
     */
    private RequestParams Params = new RequestParams();
    private EditText et_name;
    /**
     * Starts as the id from the launching Intent and is sent by Loaddata. An item tap overwrites
     * it with the tapped entry's value before passing it to the next screen.
     */
    private String valueId ;
    private SortsListAdapter adapter;
    private String searchStr;
    /**
     * Replaced on every successful load or search, together with the adapter, so a row's position
     * maps to an entry of this list.
     */
    private List<CarSortEntity> sortEntityList;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goodsort_second);
        // Read before Loaddata runs, because Loaddata sends it as the "id" query parameter.
        valueId = getIntent().getStringExtra("valueId");
        init();
        Loaddata();
    }

    private void init() {
        LinearLayout iv_etitle = (LinearLayout) findViewById(R.id.common_title_back);
        iv_etitle.setVisibility(View.VISIBLE);
        iv_etitle.setOnClickListener(this);
        TextView title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("商品分类");
        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setHint("请输入查询条件");
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.im_delect).setOnClickListener(this);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode.BOTH enables pulling in both directions, but the refresh listener below only ends
        // each gesture, so neither direction reloads data.
        mPullRefreshListView.setMode(PullToRefreshListView.Mode.BOTH);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list reports positions one higher than the entry index, so position - 1
                // selects the entry. For example, tapping position 1 reads sortEntityList entry 0.
                valueId = sortEntityList.get(position - 1).getValue();
                // A parent entry opens the third level with its value as "valueId". A leaf opens
                // the product screen with both its value and its "way".
                if (sortEntityList.get(position - 1).getIsParent()) {
                    Intent intent = new Intent(GoodsSortsSecondActivity.this, GoodsSortsThreeActivity.class);
                    intent.putExtra("valueId", valueId);
                    startActivity(intent);
                    // finish() removes this screen, so pressing back on the next screen does not
                    // return here.
                    finish();
                }else {
                    valueId = sortEntityList.get(position - 1).getValue();
                    String way = sortEntityList.get(position - 1).getWay();
                    Intent intent = new Intent(GoodsSortsSecondActivity.this, OilFilterEditOrShowActivity.class);
                    intent.putExtra("valueId", valueId);
                    intent.putExtra("way", way);
                    // CLEAR_TOP together with SINGLE_TOP reuses an OilFilterEditOrShowActivity
                    // already on the back stack: screens above it are closed and this Intent is
                    // delivered to it, rather than a second copy being started.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }

            }

        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> stringPullToRefreshBase) {
                // Ends the pull gesture at once without sending any request.
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> stringPullToRefreshBase) {
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }
    //加载数据
    private void Loaddata() {
        // SHOW_PROGRESS and HIDE_PROGRESS open and close the shared progress state; every callback
        // path sends HIDE_PROGRESS once so the two stay paired.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        Params = new RequestParams();
        Params.addQueryStringParameter("id", valueId);
        TZDataBase.getInstance().getGoodsSorts(Params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Progress is hidden before parsing, so a malformed reply still closes it.
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                String s = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(s);
                    // getString throws JSONException when "code" or "message" is missing. That
                    // exception lands in the catch below, which shows the fixed no-data toast.
                    String code = obj.getString("code");
                    String message = obj.getString("message");
                    // Only the exact code string "000000" counts as success. Any other code shows
                    // the server's message and leaves the current list as it is.
                    if (TextUtils.equals(code,"000000")){
                        String result = obj.getString("result");
                        //判断是否能解析出数据
                        if (result.length()<=2){
                            ToastUtil.show(GoodsSortsSecondActivity.this, "没有获取到数据！");
                            return;
                        }
                        // The TypeToken keeps the List<CarSortEntity> element type that erasure
                        // would lose, so Gson builds CarSortEntity objects rather than generic
                        // maps.
                        Type type = new TypeToken<List<CarSortEntity>>(){}.getType();
                        Gson gson = new Gson();
                        sortEntityList = gson.fromJson(result,type);
                        // A new adapter is built on each success instead of updating the old one,
                        // so the list is fully replaced.
                        adapter = new SortsListAdapter(GoodsSortsSecondActivity.this, sortEntityList);
                        mPullRefreshListView.setAdapter(adapter);
                    }else {
                        ToastUtil.show(GoodsSortsSecondActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(GoodsSortsSecondActivity.this, "没有获取到数据！");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                // Shows the error text that the HTTP library passes in s.
                ToastUtil.show(GoodsSortsSecondActivity.this, s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_title_back:
                finish();
                break;
            case R.id.im_delect:
                // Clears only the input text; the list keeps showing its current entries.
                et_name.setText("");
                break;
            case R.id.tv_search:
                // Empty input shows a prompt and sends no request.
                if (TextUtils.isEmpty(et_name.getText())){
                    ToastUtil.show(this, "请输入内容后查询");
                    return;
                }
                /**开始查询 */
                searchStr = et_name.getText().toString();
                // Only the search is sent, so the list shows the search answer.
                SearchLoaddata();
                break;
        }
    }
    //查询功能
    private void SearchLoaddata(){
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        RequestParams Params = new RequestParams();
        // The query carries only "searchStr"; valueId is not sent with it.
        Params.addQueryStringParameter("searchStr", searchStr);
        TZDataBase.getInstance().searchGoodsSorts(Params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                String s = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(s);
                    String code = obj.getString("code");
                    String message = obj.getString("message");
                    if (TextUtils.equals(code,"000000")){
                        String result = obj.getString("result");
                        //判断是否能解析出数据
                        if (result.length()<=2){
                            ToastUtil.show(GoodsSortsSecondActivity.this, "没有获取到数据！");
                            return;
                        }
                        Type type = new TypeToken<List<CarSortEntity>>(){}.getType();
                        Gson gson = new Gson();
                        // Same success handling as Loaddata: the reply replaces sortEntityList and
                        // the adapter, so later taps index into the search results.
                        sortEntityList = gson.fromJson(result,type);
                        adapter = new SortsListAdapter(GoodsSortsSecondActivity.this, sortEntityList);
                        mPullRefreshListView.setAdapter(adapter);
                    }else {
                        ToastUtil.show(GoodsSortsSecondActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike Loaddata, a parse failure here shows the exception's own message
                    // instead of the fixed no-data text.
                    ToastUtil.show(GoodsSortsSecondActivity.this, e.getMessage());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                ToastUtil.show(GoodsSortsSecondActivity.this, s);
            }
        });
    }
}
