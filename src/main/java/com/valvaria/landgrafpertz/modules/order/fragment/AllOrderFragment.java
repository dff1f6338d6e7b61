/*
 * Shows one paged, pull-to-refresh list of orders filtered by an order status taken from the
 * fragment arguments, and opens the detail screen for a tapped order. Pull-down, setParameter and
 * clearSearch go back to page 1, while pull-up asks for the next page; both paths end in initData,
 * whose response clears the list on page 1 and appends otherwise. The refreshing flag is set
 * before a request and cleared in onNext or onError, so a second request cannot start while one is
 * running.
 */
package com.valvaria.landgrafpertz.modules.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseFragment;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.adapter.OrderRcAdapter;
import com.valvaria.landgrafpertz.modules.order.bean.OrderListBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderListResponseBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment {


    /**
     * Argument key under which the parent stores the status string that becomes orderStatus.
     */
    public static final String KEY_ORDER_STATUE = "order_statue";

    public static final String STATUE_ORDER_ALL = "0";
    public static final String STATUE_ORDER_AREADY = "1";
    public static final String STATUE_ORDER_NO_AREADY = "2";

    //网络查询参数
    String orderSn;             //订单编号
    String orderStatus;         //订单状态
    String platfrom_id;         //货主
    String receivePersion;      //收货人
    String times;               //时间
    private String readState;             //是否已读

    private static final String TAG = "MineEnquiryFragment";
    private int page = 1;
    private int pageSize = 10;
    private boolean refreshing = false;



    /**
     * The adapter holds this same list instance, so the list must be changed in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    List<OrderListBean> mOrderList = new ArrayList<>();

    private OrderRcAdapter mineEnquiryAdapter;
    @BindView(R.id.rc_enquiry)
    RecyclerView rcEnquiry;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 订单条目点击事件
     */

    private OrderRcAdapter.MyItemClickListener myItemClickListener = new OrderRcAdapter.MyItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // position indexes mOrderList directly, which lines up because the adapter was built
            // on this list.
            String  orderSn = mOrderList.get(position).getOrderSn();
            Navigate.startOrderDetialsActivity(getContext(),orderSn);
        }
    };

    @Override
    protected void initEventAndData() {
        // initView must run first, because the callback in initData notifies mineEnquiryAdapter,
        // which initView creates.
        initView();
        orderStatus = getArguments().getString(KEY_ORDER_STATUE, "");
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_enquiry_fragment;
    }


    public void refresh() {
        refreshUI();
    }

    private void initView() {
        rcEnquiry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mineEnquiryAdapter = new OrderRcAdapter(getContext(), mOrderList);
        rcEnquiry.setAdapter(mineEnquiryAdapter);
        mineEnquiryAdapter.setOnItemClickListener(myItemClickListener);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshUI();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ignored while a request is running, so page advances only once per finished
                // load; with page 1 loaded, a pull-up sets page to 2 and requests page 2 with
                // pageSize 10.
                if (!refreshing) {
                    page++;
                    refreshing = true;
                    initData();
                }
            }
        });
    }

    /**
     * Shared entry point for pull-down, refresh(), setParameter and clearSearch; going back to
     * page 1 makes the response replace the list instead of appending to it.
     */
    private void refreshUI() {
        if (!refreshing) {
            page = 1;
            refreshing = true;
            initData();
        }
    }

    /**
     * 处理上拉刷新的正常显示
     */
    private void refreshLayout() {
        // The null check guards against the bound view not being set. setLoadmoreFinished(false)
        // re-enables pull-up after each response, and the two finish calls stop whichever
        // indicator is spinning.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

    private void initData() {
        // With no connection, a toast is shown and no request is sent.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            refreshLayout();
            refreshing = false;
            if (page > 1) {
                page--;
            }
            return;
        }
        RetrofitHelper.getBaseApis().findOrdersList(platfrom_id,readState,receivePersion,orderSn,orderStatus,times,page+"",pageSize+"")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .compose(this.<OrderListResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderListResponseBean orderListResponseBean) {
                        // The indicators are stopped and the guard is cleared before the response
                        // code is checked, so any answer, even an error code, lets the next
                        // refresh or load start.
                        refreshLayout();
                        refreshing = false;
                        if (orderListResponseBean != null) {
                            String code = orderListResponseBean.getCode();
                            String message = orderListResponseBean.getMessage();
                            // Only code "000000" counts as success; any other code shows the
                            // server's message and leaves the list untouched.
                            if ("000000".equals(code)) {
                                List<OrderListBean> orderList = orderListResponseBean.getData().getAppInfo().getOrderList();
                                if (orderList != null) {
                                    // Page 1 replaces the list and later pages append; a null list
                                    // keeps the current rows but still notifies the adapter.
                                    if (page == 1) {//刷新数据
                                        mOrderList.clear();
                                    }
                                    mOrderList.addAll(orderList);
                                }
                                mineEnquiryAdapter.notifyDataSetChanged();
                            } else {
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures clear the guard just as a response does, so another pull can
                        // start a new request.
                        refreshLayout();
                        refreshing = false;
                        if (page > 1) {
                            page--;
                        }
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getContext().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Replaces the filters, and the status taken from the arguments where the filter names one, and
     * reloads from page 1; the reload is skipped if a request is still running.
     */
    public void setParameter(String platfrom_id, String receivePersion, String orderSn, String orderStatus, String times) {
        this.platfrom_id = platfrom_id;
        this.receivePersion = receivePersion;
        this.orderSn = orderSn;
        this.orderStatus = TextUtils.isEmpty(orderStatus) ? getArguments().getString(KEY_ORDER_STATUE, "") : orderStatus;
        this.times = times;
        //需要刷新
        refreshUI();
    }

    /**
     * Empties every filter and puts back this tab's own status from the arguments, so the page-1
     * reload that follows lists this tab's orders again.
     */
    public void clearSearch() {
        platfrom_id="";         //货主
        receivePersion="" ;
        orderSn="";             //订单编号
        orderStatus=getArguments().getString(KEY_ORDER_STATUE, "");         //订单状态
        times="";               //时间
        //需要刷新
        refreshUI();
    }
}
