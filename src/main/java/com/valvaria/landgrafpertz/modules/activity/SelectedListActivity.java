/*
 * Shows a searchable, paged list for choosing either a customer (for a send or receive address) or
 * a logistics station, and returns the tapped entry to the caller. The show-type extra picks the
 * title, whether the add-customer button appears, and which service initNetData calls. Both kinds
 * of reply are wrapped into SelectedListAdapterBean rows in one shared list that backs the
 * adapter. A submitted search or a pull-down restarts at page 1, and load-more advances one page.
 * Each reply's refresh helper replaces the list on page 1 and appends to it otherwise.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.SelectedListAdapter;
import com.valvaria.landgrafpertz.common.entity.ClientListBean;
import com.valvaria.landgrafpertz.common.entity.SelectedListAdapterBean;
import com.valvaria.landgrafpertz.common.entity.SelectedLogisticsBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.client.activity.AddClientNewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectedListActivity extends BaseActivity {
    /**
     * 发送地址
     */
    public static final int SHOW_SEND_ADDRESS = 1;
    /**
     * 到达地址
     */
    public static final int SHOW_RECIEVE_ADDRESS = 2;
    /**
     * 物流中心
     */
    public static final int SHOW_LOGISTICS = 3;

    /**
     * Holds one of the three SHOW_ constants, read once in initEventAndData.
     */
    private int currentShow;
    public static final String INTENT_KEY_SHOW_TYPE = "show_type";
    public static final String INTENT_KEY_STATION_ID = "station_id";
    public static final String INTENT_KEY_BEAN_VALUE = "bean";

    /**
     * Sent only with the customer query. The logistics query uses the stored company id instead.
     */
    private String stationId;

    @BindView(R.id.rc_selected)
    RecyclerView rcSelected;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.search_view)
    SearchView searchView;

    /**
     * 默认起始页
     */
    private int pageNo = 1;
    /**
     * 默认每页数量
     */
    private int pageSize = 10;

    private List<SelectedListAdapterBean> list = new ArrayList<>();
    private SelectedListAdapter adapter;

    private boolean isPull = false;
    /**
     * The last submitted query, reused by pull-down and load-more so paging stays within the same
     * search. Starts empty.
     */
    private String searchValue = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_selected_list;
    }

    @Override
    protected void initEventAndData() {
        // Without a show-type extra the screen falls back to logistics.
        currentShow = getIntent().getIntExtra(INTENT_KEY_SHOW_TYPE, SHOW_LOGISTICS);
        stationId = getIntent().getStringExtra(INTENT_KEY_STATION_ID);
        initTitle();
        initAdapter();
        initSearchView();
        initNetData("");
    }

    /**
     * 搜索值
     *
     * @param searchText 搜索值
     */
    private void initNetData(String searchText) {
        // With no connection nothing is requested, so an open refresh or load-more indicator is
        // finished here and a load-more page step is undone.
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_unconnectable);
            refreshLayout();
            if (pageNo > 1) pageNo--;
            return;
        }
        switch (currentShow) {
            case SHOW_SEND_ADDRESS:
            case SHOW_RECIEVE_ADDRESS:
                // Send and receive addresses use the same customer query, narrowed by the station
                // id and keyword.
                getClientData(stationId, searchText, pageNo, pageSize);
                break;
            case SHOW_LOGISTICS:
                getLogisticsData(searchText, pageNo, pageSize);
                break;
        }
    }

    private void initTitle() {
        switch (currentShow) {
            case SHOW_SEND_ADDRESS:
            case SHOW_RECIEVE_ADDRESS:
                setToolBar(toolbar, toolbarTitle, "选择客户");
                //选择客户时允许快捷添加客户
                tvAdd.setVisibility(View.VISIBLE);
                break;
            case SHOW_LOGISTICS:
                setToolBar(toolbar, toolbarTitle, "选择物流");
                //选择物流时不允许添加
                tvAdd.setVisibility(View.GONE);
                break;
        }

    }

    private void initSearchView() {
        // The SearchView's inner text field is looked up by its platform id so its text size can
        // be set to 14sp.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //允许点击
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchValue = query;
                pageNo = 1;
                initNetData(searchValue);
                // Returning false keeps the default submit handling. Submit searches from page 1.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                TextUtils.isEmpty(newText);
                return false;
            }
        });
    }

    private void initAdapter() {
        rcSelected.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedListAdapter(this, list);
        adapter.setOnItemClickListener(itemClickListener);
        rcSelected.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageNo = 1;
                isPull = true;
                if (list != null && list.size() > 0) list.clear();
                initNetData(searchValue);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Each load-more asks for the next page, and the refresh helpers below append it
                // to the list.
                pageNo++;
                isPull = true;
                initNetData(searchValue);
            }
        });
    }

    /**
     * 刷新结束
     */
    private void refreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Load-more is marked as not finished after each reply, so further pages can still be
            // requested.
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Held so onDestroy can cancel a pending customer or logistics query.
     */
    private Call<ClientListBean> clientCall;
    private Call<SelectedLogisticsBean> logisticsCall;

    /**
     * 获取网络数据
     */
    private void getClientData(String stationId, String keyword, int pageNo, int pageSize) {
        // Page number and size are sent as strings. With the defaults the first call asks for page
        // "1" with size "10".
        clientCall = RetrofitHelper.getBaseApis().queryCustomers(stationId, keyword, "" + pageNo, "" + pageSize);
        clientCall.enqueue(clientCallback);
    }

    /**
     * 选择框Item点击事件
     */
    private SelectedListAdapter.OnItemClickListener itemClickListener = new SelectedListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            // position indexes the same list the adapter displays, so the bean returned is the
            // tapped row.
            SelectedListAdapterBean bean = list.get(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads the row back as a Serializable under INTENT_KEY_BEAN_VALUE.
            bundle.putSerializable(INTENT_KEY_BEAN_VALUE, bean);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private Callback<ClientListBean> clientCallback = new Callback<ClientListBean>() {
        @Override
        public void onResponse(Call<ClientListBean> call, Response<ClientListBean> response) {
            // The indicators are closed before the body is checked, so they also stop on error
            // replies.
            refreshLayout();
            ClientListBean data = response.body();
            // An empty body or any code other than "000000" only shows a toast. The list and
            // pageNo stay as they are.
            if (data == null || !"000000".equals(data.getCode())) {
                ToastUtil.show(SelectedListActivity.this, "请求数据有误");
                return;
            }
            List<ClientListBean.ResultBean> clientList = data.getResult();
            refreshClientAdapter(clientList);

        }

        @Override
        public void onFailure(Call<ClientListBean> call, Throwable t) {
            refreshLayout();
            ToastUtil.show(SelectedListActivity.this, "网络请求出错！");
        }
    };

    /**
     * 刷新页面
     *
     * @param clientList
     */
    private void refreshClientAdapter(List<ClientListBean.ResultBean> clientList) {
        // The first page replaces the whole list, so an empty result empties the screen; later
        // pages are appended.
        if (pageNo == 1) list.clear();
        // For example, on page 2 with 10 rows shown and 10 returned, the list grows to 20 and the
        // adapter redraws all of it.
        for (ClientListBean.ResultBean bean : clientList) {
            SelectedListAdapterBean adapterBean = new SelectedListAdapterBean(bean);
            list.add(adapterBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取物流数据
     */
    private void getLogisticsData(String searchText, int pageNo, int pageSize) {
        // The company id comes from shared preferences and is empty if none was stored.
        String userCompany = SpUtil.getString(this, Constant.COMPANYID, "");
        logisticsCall = RetrofitHelper.getBaseApis().getServiceStation(userCompany, searchText, "" + pageNo, "" + pageSize);
        logisticsCall.enqueue(logisticsCallback);
    }

    /**
     * 刷新物流页面
     *
     * @param clientList
     */
    private void refreshLogisticsAdapter(List<SelectedLogisticsBean.ResultBean> clientList) {
        // Follows the same rule as the customer list: page 1 replaces the rows and later pages
        // append.
        if (pageNo == 1) list.clear();
        for (SelectedLogisticsBean.ResultBean bean : clientList) {
            SelectedListAdapterBean adapterBean = new SelectedListAdapterBean(bean);
            list.add(adapterBean);
        }
        adapter.notifyDataSetChanged();
    }

    Callback<SelectedLogisticsBean> logisticsCallback = new Callback<SelectedLogisticsBean>() {
        @Override
        public void onResponse(Call<SelectedLogisticsBean> call, Response<SelectedLogisticsBean> response) {
            refreshLayout();

            SelectedLogisticsBean data = response.body();
            // Error handling matches the customer callback: a toast only, with list and page left
            // unchanged.
            if (data == null || !"000000".equals(data.getCode())) {
                ToastUtil.show(SelectedListActivity.this, "请求数据有误");
                return;
            }
            List<SelectedLogisticsBean.ResultBean> clientList = data.getResult();
            refreshLogisticsAdapter(clientList);

        }

        @Override
        public void onFailure(Call<SelectedLogisticsBean> call, Throwable t) {
            refreshLayout();
            ToastUtil.show(SelectedListActivity.this, "网络请求出错！");
        }
    };

    /**
     * 添加客户
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(this, AddClientNewActivity.class);
        // Started without asking for a result, so a new customer reaches this list only through a
        // later refresh or search.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops the callbacks from touching views after the screen is
        // gone.
        if (clientCall != null) clientCall.cancel();
        if (logisticsCall != null) logisticsCall.cancel();
        super.onDestroy();
    }
}
