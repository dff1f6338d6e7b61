/*
 * Shows a paged list of orders for the customer whose id comes in the intent. It loads page 1 on
 * start, reloads page 1 on swipe-down and fetches the next page on swipe-up. Requests run on an IO
 * thread, and answers are handled on the main thread. The shared refreshing flag and pageNo keep
 * swipes from overlapping and let a failed page be asked for again.
 */
package com.valvaria.landgrafpertz.easeui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.adapter.OrderRcAdapter;
import com.valvaria.landgrafpertz.modules.order.bean.OrderListBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderListResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain: 在我商铺的订单列表
 */

public class ShopOrderListActivity extends com.valvaria.landgrafpertz.base.BaseActivity {
    public final static String TAG = ShopOrderListActivity.class.getSimpleName();
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Intent extra key for the customer id passed to the order query.
     */
    public static final String INTENTER_KEY_CUSTOMERID = "customerId";
    private String customerId;

    /**
     * The adapter holds this same list, so results are added or removed in place and then
     * announced with notifyDataSetChanged.
     */
    List<OrderListBean> mOrderList = new ArrayList<>();
    private OrderRcAdapter mineEnquiryAdapter;
    /**
     * Pages are numbered from 1, twenty orders each.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Stops refresh and load-more from overlapping. It is set before each request triggered by a
     * swipe and cleared when the answer (or the error) comes.
     */
    private boolean refreshing = false;

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar,"在我商铺的订单列表");
        customerId = getIntent().getStringExtra(INTENTER_KEY_CUSTOMERID);

        mineEnquiryAdapter = new OrderRcAdapter(getContext(), mOrderList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mainRecyclerView.setLayoutManager(layoutManager);
        mainRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mainRecyclerView.setAdapter(mineEnquiryAdapter);

        // The first load does not set refreshing, unlike the swipe-driven loads.
        findOrOrdersByCompanyIdForNet(pageNo);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!refreshing) {
                    pageNo = 1;
                    refreshing = true;
                    findOrOrdersByCompanyIdForNet(pageNo);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!refreshing) {
                    refreshing = true;
                    // pageNo moves forward before the request and is rolled back if the
                    // request fails, so a retry asks for the same page again.
                    pageNo++;
                    findOrOrdersByCompanyIdForNet(pageNo);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_order_list;
    }

    /**
     * @des 查询用户的订单列表
     */
    void findOrOrdersByCompanyIdForNet(int pageNo) {
        // bindToLifecycle stops the stream when the activity's lifecycle ends, so callbacks do not
        // run on a closed screen.
        RetrofitHelper.getBaseApis().newfindOrdersList(customerId, 0, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(this.<OrderListResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderListResponseBean bean) {
                        // Each answer clears refreshing and ends both the refresh and load-more
                        // spinners, whichever one started the request.
                        stopLoading();
                        refreshing = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        if (bean != null) {
                            String code = bean.getCode();
                            String message = bean.getMessage();
                            // "000000" marks success. Page 1 replaces the list and later pages are
                            // appended, so page 2 with 20 orders grows 20 entries to 40. A null
                            // order list leaves the current entries as they are.
                            if ("000000".equals(code)) {
                                List<OrderListBean> data = bean.getData().getAppInfo().getOrderList();
                                if (data != null) {
                                    // pageNo here is the method parameter, the page that was
                                    // requested. It hides the field, so the rollback below writes
                                    // the field explicitly.
                                    if (pageNo == 1) {
                                        mOrderList.clear();
                                    }
                                    mOrderList.addAll(data);
                                }
                                mineEnquiryAdapter.notifyDataSetChanged();
                            } else {
                                // On a non-success code the field goes back to one less than the
                                // requested page. For example, a failed page 3 sets it to 2, so
                                // the next load-more asks for 3 again.
                                if (pageNo > 1) {
                                    ShopOrderListActivity.this.pageNo = pageNo - 1;
                                }
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        refreshing = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // The same rollback as for a non-success code, so a network error on page
                        // 3 also leaves the next load-more asking for page 3.
                        if (pageNo > 1) {
                            ShopOrderListActivity.this.pageNo = pageNo - 1;
                        }
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        // Only stops the loading indicator here, because onNext has already
                        // cleared refreshing and both spinners.
                        stopLoading();
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

}
