/*
 * Shows the third level of goods categories, fetched from the server for the "valueId" passed in,
 * and opens the product screen for whichever entry is tapped. initView reads the id, sets up the
 * views in init and calls Loaddata, and the search button runs SearchLoaddata with the typed text.
 * Both requests hide progress on reply, parse the code/message/result JSON, deserialise result
 * into sortEntityList and replace the SortsListThreeAdapter. Unlike GoodsSortsSecondActivity, a
 * tap here never checks whether the entry is a parent; every entry leads to
 * OilFilterEditOrShowActivity.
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
import com.valvaria.landgrafpertz.common.adapter.SortsListThreeAdapter;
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
public class GoodsSortsThreeActivity extends BaseActivity implements View.OnClickListener{
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Rebuilt on each Loaddata() call, so each request carries a single "id" value.
     */
    private RequestParams Params = new RequestParams();
    private EditText et_name;
    /**
     * Holds the id from the launching Intent for Loaddata. A tap overwrites it with the chosen
     * entry's value just before the Intent is built.
     */
    private String valueId ;
    private SortsListThreeAdapter adapter;
    private String searchStr;
    /**
     * Backs the current adapter and is swapped on each successful reply, so taps always index the
     * entries currently shown.
     */
    private List<CarSortEntity> sortEntityList;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goodsort_three);
        // Read before Loaddata, which sends it as the "id" query parameter.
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
        // Both pull directions are enabled, yet each listener below only closes the gesture, so
        // pulling never fetches data.
        mPullRefreshListView.setMode(PullToRefreshListView.Mode.BOTH);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is one above the entry index, so position - 1 selects the entry. For
                // example, tapping position 1 reads entry 0.
                valueId = sortEntityList.get(position - 1).getValue();
                String way = sortEntityList.get(position - 1).getWay();
                Intent intent = new Intent(GoodsSortsThreeActivity.this, OilFilterEditOrShowActivity.class);
                intent.putExtra("valueId", valueId);
                intent.putExtra("way", way);
                // With CLEAR_TOP and SINGLE_TOP, an OilFilterEditOrShowActivity already on the
                // back stack receives this Intent and the screens above it are closed, instead of
                // a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Closes this screen, so pressing back from the product screen skips it.
                finish();
            }

        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> stringPullToRefreshBase) {
                // Completes the pull immediately without sending any request.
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
        // SHOW_PROGRESS starts the progress state; each callback sends HIDE_PROGRESS exactly once to end it.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        Params = new RequestParams();
        Params.addQueryStringParameter("id", valueId);
        TZDataBase.getInstance().getGoodsSorts(Params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Progress is hidden before any parsing, so a bad reply cannot leave it showing.
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                String s = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(s);
                    // A missing "code" or "message" key makes getString throw JSONException, which
                    // the catch turns into the no-data toast.
                    String code = obj.getString("code");
                    String message = obj.getString("message");
                    // Success is the exact code string "000000". Any other code shows the server's
                    // message and keeps the current list.
                    if (TextUtils.equals(code,"000000")){
                        String result = obj.getString("result");
                        //判断是否能解析出数据
                        if (result.length()<=2){
                            ToastUtil.show(GoodsSortsThreeActivity.this, "没有获取到数据！");
                            return;
                        }
                        // The anonymous TypeToken subclass carries the generic element type at
                        // runtime, so Gson produces CarSortEntity items.
                        Type type = new TypeToken<List<CarSortEntity>>(){}.getType();
                        Gson gson = new Gson();
                        sortEntityList = gson.fromJson(result,type);
                        // A fresh SortsListThreeAdapter replaces the old one rather than updating
                        // it.
                        adapter = new SortsListThreeAdapter(GoodsSortsThreeActivity.this, sortEntityList);
                        mPullRefreshListView.setAdapter(adapter);
                    }else {
                        ToastUtil.show(GoodsSortsThreeActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(GoodsSortsThreeActivity.this, "没有获取到数据！");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                // Shows the failure text that the HTTP library passes in s.
                ToastUtil.show(GoodsSortsThreeActivity.this, s);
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
                // Empties the search box only; the listed entries stay.
                et_name.setText("");
                break;
            case R.id.tv_search:
                // Blank input shows a prompt and no request is sent.
                if (TextUtils.isEmpty(et_name.getText())){
                    ToastUtil.show(this, "请输入内容后查询");
                    return;
                }
                /**开始查询 */
                searchStr = et_name.getText().toString();
                // Only the search request runs, so its reply replaces the adapter on success.
                SearchLoaddata();
                break;
        }
    }
    //查询功能
    private void SearchLoaddata(){
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        RequestParams Params = new RequestParams();
        // Only "searchStr" is sent; the category id in valueId is not included.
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
                            ToastUtil.show(GoodsSortsThreeActivity.this, "没有获取到数据！");
                            return;
                        }
                        Type type = new TypeToken<List<CarSortEntity>>(){}.getType();
                        Gson gson = new Gson();
                        // The search reply replaces sortEntityList and the adapter exactly as a
                        // load does, so later taps refer to the search results.
                        sortEntityList = gson.fromJson(result,type);
                        adapter = new SortsListThreeAdapter(GoodsSortsThreeActivity.this, sortEntityList);
                        mPullRefreshListView.setAdapter(adapter);
                    }else {
                        ToastUtil.show(GoodsSortsThreeActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Here a parse failure shows the exception's message, whereas Loaddata shows
                    // the fixed no-data text.
                    ToastUtil.show(GoodsSortsThreeActivity.this, e.getMessage());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                ToastUtil.show(GoodsSortsThreeActivity.this, s);
            }
        });
    }
}
