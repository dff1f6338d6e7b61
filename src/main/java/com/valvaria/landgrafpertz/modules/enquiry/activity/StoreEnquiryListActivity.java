/*
 * Shows a paged list of enquiry summaries for one customer, fetched from the base API, with
 * pull-to-refresh and load-more. initEventAndData reads the customer id from the launching intent
 * and hands the shared mEnquiryMiniBeanList to the adapter. It then loads the first page and
 * installs both pull listeners, each of which adjusts pageNo and calls
 * findOrOrdersByCompanyIdForNet. The refreshing flag stops a pull from starting a second request
 * while one is still out, and every response path clears it and ends the pull animations.
 */
package com.valvaria.landgrafpertz.modules.enquiry.activity;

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
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.MineEnquiryAdapter;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.enquiry.bean.EnquiryMiniBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.NewEnquiryListRequestBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreEnquiryListActivity extends BaseActivity {
    private static final String TAG = StoreEnquiryListActivity.class.getSimpleName();
    /**
     * Intent extra key for the customer id; it is read once in initEventAndData and sent with
     * every page request.
     */
    public static final String INTENTER_KEY_CUSTOMERID = "customerId";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineEnquiryAdapter mineEnquiryAdapter;

    /**
     * 1-based page index sent to the server. Refresh resets it to 1 and load-more raises it by
     * one. A failure lowers it by one again, but never below 1.
     */
    private int pageNo = 1;
    /**
     * Fixed number of rows asked for per page.
     */
    private int pageSize = 10;
    private String customerId;
    /**
     * Set when a pull starts a request and cleared in onNext and onError; while it is true,
     * further pulls are ignored. The first load in initEventAndData does not set it.
     */
    private boolean refreshing = false;

    /**
     * The same list object is held by the adapter, so changing it here and then calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private List<EnquiryMiniBean> mEnquiryMiniBeanList = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.store_enquiry_list_activity;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "在我商铺的询价单");
        // getStringExtra yields null when the extra is absent, and the value is passed as it is to
        // each request.
        customerId = getIntent().getStringExtra(INTENTER_KEY_CUSTOMERID);
        mineEnquiryAdapter = new MineEnquiryAdapter(getContext(), mEnquiryMiniBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        mainRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mainRecyclerView.setAdapter(mineEnquiryAdapter);
        // The first page is requested at once with pageNo still 1, before either listener is
        // attached.
        findOrOrdersByCompanyIdForNet();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Example: a refresh while three pages are shown resets pageNo to 1, so the
                // response clears the list and the next load-more asks for page 2.
                if (!refreshing) {
                    pageNo = 1;
                    refreshing = true;
                    findOrOrdersByCompanyIdForNet();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!refreshing) {
                    // The page number is advanced before the request is sent and is rolled back
                    // on an error or an error answer, so a failed load-more asks for that page
                    // again on the next pull.
                    pageNo++;
                    refreshing = true;
                    findOrOrdersByCompanyIdForNet();
                }
            }
        });
    }

    /**
     * 加载数据
     */
    void findOrOrdersByCompanyIdForNet() {
        // Called for the first load and from both pull listeners. The request runs on the io
        // scheduler and is handled on the main thread, and bindToLifecycle ties the subscription
        // to this activity's lifecycle.
        startLoading("");
        Observable<NewEnquiryListRequestBean> observable = RetrofitHelper.getBaseApis()
                .newfindAskForPriceList(0, pageNo, pageSize, customerId);
        observable.subscribeOn(Schedulers.io())
                .compose(this.<NewEnquiryListRequestBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewEnquiryListRequestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewEnquiryListRequestBean data) {
                        // Loading and pull state are cleared before the body is checked, so a null
                        // body or an error code still ends the spinner and the pull animation.
                        stopLoading();
                        refreshing = false;
                        stopRefreshLayout();
                        if (data != null) {
                            String code = data.getCode();
                            String message = data.getMessage();
                            // Only the code "000000" is treated as success; any other code shows
                            // the server's message as a short toast.
                            if ("000000".equals(code)) {
                                NewEnquiryListRequestBean.DataBean balanceFlowDate = data.getData();
                                NewEnquiryListRequestBean.DataBean.AppInfoBean appInfoBean = balanceFlowDate.getAppInfo();
                                if (appInfoBean != null) {
                                    //内容
                                    List<EnquiryMiniBean> askForPriceList = appInfoBean.getAskForPriceList();
                                    if (askForPriceList != null) {
                                        // Page 1 replaces the rows so a refresh does not duplicate
                                        // them; later pages append. With pageSize 10, loading page
                                        // 2 grows the list from 10 to 20 entries.
                                        if (pageNo == 1) {//第一页时，清空数据
                                            mEnquiryMiniBeanList.clear();
                                        }
                                        mEnquiryMiniBeanList.addAll(askForPriceList);
                                    }
                                    mineEnquiryAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // A rejected load-more undoes its pageNo++, so the same page is
                                // asked for again; page 1 stays at 1.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same cleanup as onNext plus the page rollback, so after a network
                        // failure the next pull can try again.
                        stopLoading();
                        refreshing = false;
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        stopRefreshLayout();
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");

                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                        Log.e(TAG, "onCompleted");
                    }
                });

    }

    //停止刷新动画
    private void stopRefreshLayout() {
        // The view fields are set to null when the bindings are cleared, so a response that
        // arrives after that must not touch them.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // The no-more-data state is reset on every response, so load-more stays available even
            // after a short page.
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

}
