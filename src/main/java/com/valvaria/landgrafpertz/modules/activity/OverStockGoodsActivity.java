/*
 * Lists the overstocked goods of the user's company, filtered by free text, as a paged
 * pull-to-refresh list. Loaddata posts a form body with companyId, condition, pageNo, a page size
 * of 10 and isOverstocked=1 to TZDataBase.getGoodsList2. resultCallBack parses "result" into
 * GoodsEntity items, replacing alllist on page 1 and appending on later pages. pageNo is shared:
 * search, pull-down and a GoodsActivityUpdateUiEvent reset it to 1, and pull-up raises it. The
 * activity registers with EventBus when it sets up and unregisters in onDestroy.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.GoodsListAdapter;
import com.valvaria.landgrafpertz.common.event.GoodsActivityUpdateUiEvent;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsEntity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积压件商品列表
 */
public class OverStockGoodsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private PullToRefreshListView mPullRefreshListView;
    private LinearLayout titleAdd;
    private int pageNo = 1;
    private ArrayList<GoodsEntity> alllist = new ArrayList<GoodsEntity>();
    /**
     * Created as a field over alllist and never replaced, so the callback must change alllist in
     * place and then notify this adapter.
     */
    private GoodsListAdapter adapter = new GoodsListAdapter(OverStockGoodsActivity.this, alllist);
    private EditText et_name;
    /**
     * No loading dialog is used here; each response only ends the refresh spinner.
     */
    RequestCallBack resultCallBack = new RequestCallBack<String>() {
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            mPullRefreshListView.onRefreshComplete();

            String result = responseInfo.result;

            try {
                JSONObject returnObjJSON = new JSONObject(result);
                String string1 = returnObjJSON.optString("code");
                // Only code "000000" is handled; any other code leaves both the list and pageNo
                // unchanged.
                if (TextUtils.equals(string1, "000000")) {
                    String string = returnObjJSON.optString("result");
                    // "[]" or anything shorter means no data. Page 1 clears the list; on later
                    // pages pageNo stays advanced.
                    if (string.length() <= 2) {
                        if (pageNo == 1) {
                            alllist.clear();
                            adapter.notifyDataSetChanged();
                        }
                        Toast.makeText(OverStockGoodsActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Type listType = new TypeToken<List<GoodsEntity>>() {
                    }.getType();
                    List<GoodsEntity> data = new Gson().fromJson(string, listType);

                    // Page 1 replaces the list; later pages append. For example, page 2 with 10
                    // items gives 20 rows.
                    if (pageNo == 1) {
                        alllist.clear();
                    }
                    alllist.addAll(data);
                    adapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // The toast shows the parse exception's own message.
                ToastUtil.show(getContext(), e.getMessage());
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            mPullRefreshListView.onRefreshComplete();
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtil.show(getContext(), "网络异常，请检查您的网络哦");
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_overstocked_goods;
    }

    @Override
    protected void initEventAndData() {
        //注册eventBus
        EventBus.getDefault().register(this);
        setToolBar(toolbar, toolbar_title, "积压件商品列表");

        init();
        //加载数据
        Loaddata();
    }

    private void init() {
        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setHint("请输入查询条件");
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.im_delect).setOnClickListener(this);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // 列表带有下拉头部，位置需减一
                String goodsId = alllist.get(position - 1).getId();//真实的id
                Navigate.startGoodsDetialsActivity2(getContext(), goodsId);

            }

        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(OverStockGoodsActivity.this.getApplication(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update on the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Reset to page 1 so the response replaces the list.
                pageNo = 1;
                Loaddata();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(OverStockGoodsActivity.this.getApplication(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update on the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Advance before requesting; only a network failure steps it back.
                pageNo++;
                Loaddata();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
    }

    /**
     * Sends the current search text as the condition; an empty field sends an empty condition.
     */
    private void Loaddata() {
        String q = et_name.getText() + "";
        RequestParams params = new RequestParams("UTF-8");
        // The body is form-encoded, so each addBodyParameter call becomes one form field.
        params.setContentType("application/x-www-form-urlencoded");

        params.addBodyParameter("companyId", SpUtil.getString(this, Constant.COMPANYID, ""));
        params.addBodyParameter("condition", q + "");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("pageNo", pageNo + "");
        //积压件商品的标示
        params.addBodyParameter("isOverstocked", "1");
        TZDataBase.getInstance().getGoodsList2(this, params, resultCallBack);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // 查询操作
                pageNo = 1;
                Loaddata();
                break;
            case R.id.im_delect:
                // 清空输入
                et_name.setText("");
                break;
            case R.id.common_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsActivityUpdateUiEvent(GoodsActivityUpdateUiEvent event) {
        pageNo = 1;
        Loaddata();
    }
    @Override
    protected void onDestroy() {
        //解绑eventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
