/*
 * Shows a paged, pull-to-refresh list of enquiries, filtered by a status read from the fragment
 * arguments and by search filters pushed in through EnquiryListCallBack. A pull to refresh resets
 * the page to 1, and a load-more bumps it; the refreshing flag lets only one request run at a
 * time. initData makes the network call, and its callbacks release the refresh header and footer,
 * clear the flag, and undo a page bump that failed. The adapter shares mEnquiryMiniBeanList, so
 * clearing or appending to that list and then notifying is what updates the screen. Item clicks
 * read ids from the same list to open the detail screen.
 */
package com.valvaria.landgrafpertz.modules.enquiry.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valvaria.landgrafpertz.common.adapter.MineEnquiryAdapter;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.enquiry.bean.EnquiryMiniBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.NewEnquiryListRequestBean;
import com.valvaria.landgrafpertz.modules.interfaces.EnquiryListCallBack;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing EnquiryListCallBack lets a host set filters through resetParameter or clear them
 * through refresh.
 */
public class MineEnquiryFragment extends BaseFragment implements EnquiryListCallBack {

    /**
     * The argument under this key picks the status in initEventAndData, and "0" is used when the
     * key is absent.
     */
    public static final String KEY_ENQUIRY_STATUE = "enquiry_statue";

    /**
     * 全部 待报价 已报价 超期未报价 成交 关闭
     */
    public static final String STATUE_ENQUIRY_ALL = "0";
    public static final String STATUE_ENQUIRY_WAIT = "1";
    public static final String STATUE_ENQUIRY_FINISH = "2";
    public static final String STATUE_ENQUIRY_OVERDUE = "3";
    public static final String STATUE_ENQUIRY_CHENG_JIAO = "4";
    public static final String STATUE_ENQUIRY_GUAN_BI = "5";
    private static final String TAG = "MineEnquiryFragment";
    @BindView(R.id.rc_enquiry)
    RecyclerView rcEnquiry;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as the first query value on every request.
     */
    private String curEnquiryStatue = STATUE_ENQUIRY_ALL;

    private MineEnquiryAdapter mineEnquiryAdapter;
    /**
     * A 1-based page index: refreshUI sets it to 1, load-more raises it before requesting, and a
     * failed request lowers it again (never below 1).
     */
    private int page = 1;


    private int pageSize = 10;
    /**
     * True from the moment a request starts until onNext, onError or the offline check clears it;
     * pulls made in between are ignored.
     */
    private boolean refreshing = false;


    /**
     * The adapter holds this same instance, so it must be changed in place with clear and addAll
     * rather than reassigned.
     */
    List<EnquiryMiniBean>  mEnquiryMiniBeanList = new ArrayList<>();
    @Override
    protected void initEventAndData() {

        // Must run first, because initData's callbacks use mineEnquiryAdapter and refreshLayout.
        initView();

        // getArguments() has to be non-null here.
        curEnquiryStatue = getArguments().getString(KEY_ENQUIRY_STATUE,"0");
        initData();

    }

    private void initView() {

        rcEnquiry.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));

        mineEnquiryAdapter = new MineEnquiryAdapter(getContext(), mEnquiryMiniBeanList);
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
                // The page is raised before the request so that initData asks for the next page; a
                // failure rolls it back.
                if (!refreshing) {
                    page++;
                    refreshing = true;
                    initData();
                }
            }
        });


    }

    /**
     * While a request is in flight this call does nothing, so filters set through the callbacks
     * are not fetched until a later refresh.
     */
    private void refreshUI() {
        if (!refreshing) {
            page = 1;
            refreshing = true;
            initData();
        }
    }
    /**
     * Stops both the header and footer animations and re-enables load-more, and it runs on every
     * outcome so neither stays spinning.
     */
    private void refreshLayout() {
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

    private void initData() {

        // The offline path does the same as onError: for example, a load-more from page 2 that
        // raised page to 3 is put back to 2.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            // release the pending refresh so later pulls can run again
            refreshLayout();
            refreshing = false;
            if (page > 1) page--;
            return;
        }

        /*询价分页列表*/
        RetrofitHelper.getBaseApis().newEnquiryList(
                curEnquiryStatue, customer, carModel,
                carNum, askStarTime, askEndTime,
                page + "",
                pageSize + "",
                platfrom_id
        )
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewEnquiryListRequestBean>() {
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    // Undoing the page increment means the next load-more asks for the same page
                    // again instead of skipping one.
                    @Override
                    public void onError(Throwable e) {
                        refreshLayout();
                        refreshing = false;
                        if (page > 1) page--;
                        Log.e(TAG,"onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(),"请求失败请重试");
                    }

                    @Override
                    public void onNext(NewEnquiryListRequestBean newEnquiryListRequestBean) {

                        // Done before the response code is checked, so the UI is released even
                        // when the server reports an error.
                        refreshLayout();
                        refreshing = false;

                        if (newEnquiryListRequestBean != null){
                            String code = newEnquiryListRequestBean.getCode();
                            String message = newEnquiryListRequestBean.getMessage();
                            // Only the code "000000" takes the list path; any other code undoes
                            // the page increment and shows the server's message.
                            if ("000000".equals(code)){
                                List<EnquiryMiniBean> askForPriceList = newEnquiryListRequestBean.getData().getAppInfo().getAskForPriceList();
                                if (askForPriceList != null){
                                    // Page 1 replaces the rows and later pages append; a null list
                                    // keeps the existing rows but the adapter is still notified.
                                    if (page == 1) {
                                        mEnquiryMiniBeanList.clear();
                                    }
                                    mEnquiryMiniBeanList.addAll(askForPriceList);
                                }

                                mineEnquiryAdapter.notifyDataSetChanged();

                            }else {
                                if (page > 1) page--;
                                ToastUtil.showShort(getContext(), message);

                            }
                        }

                    }
                });


    }

    /**
     * position indexes mEnquiryMiniBeanList, the list the adapter displays.
     */
    private MineEnquiryAdapter.MyItemClickListener myItemClickListener = new MineEnquiryAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            String id = mEnquiryMiniBeanList.get(position).getId();
            String key_id = mEnquiryMiniBeanList.get(position).getKey_id();

            Navigate.startMineEnquiryDetailActivity(getContext(),key_id,id);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.mine_enquiry_fragment;
    }

    /**
     * These stay null until resetParameter or refresh sets them, and they are sent to the request
     * as they are.
     */
    String customer, carModel, carNum, askStarTime, askEndTime,platfrom_id;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getContext().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the new filters, then reloads from page 1 through refreshUI.
     */
    @Override
    public void resetParameter(String platfrom_id, String customer, String carModel, String carNum, String askStarTime, String askEndTime) {
        this.platfrom_id = platfrom_id;
        this.customer = customer;
        this.carModel = carModel;
        this.carNum = carNum;
        this.askStarTime = askStarTime;
        this.askEndTime = askEndTime;
        refreshUI();
    }

    /**
     * Sets the text and date filters to empty strings but keeps platfrom_id and the status.
     */
    @Override
    public void refresh() {
        customer = "";
        carModel = "";
        carNum = "";
        askStarTime = "";
        askEndTime = "";
        refreshUI();
    }

}
