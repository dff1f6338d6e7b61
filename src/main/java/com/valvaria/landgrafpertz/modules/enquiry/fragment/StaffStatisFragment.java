/*
 * Shows a paged, pull-to-refresh list of per-staff statistics for a chosen period. Nothing loads
 * when the view is set up; the first request comes from setType or a user pull. Before each
 * request, initData turns type, startTime and endTime into either a cycle type alone or a
 * start–end range. Paging, the single-request guard and the rollback on failure work as in the
 * enquiry list. On the first page, one empty StaffDataBean is put ahead of the server rows.
 */
package com.valvaria.landgrafpertz.modules.enquiry.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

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
import com.valvaria.landgrafpertz.modules.enquiry.adapter.StaffStatisAdatper;
import com.valvaria.landgrafpertz.modules.enquiry.bean.StaffDataBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.StaffStatisBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StaffStatisFragment extends BaseFragment {

    public static final String KEY_ENQUIRY_STATUE = "enquiry_statue";

    private static final String TAG = "StaffStatisFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StaffStatisAdatper adapter;
    /**
     * A 1-based page index: set to 1 on refresh, raised by load-more, and lowered again when a
     * request fails (never below 1).
     */
    private int page = 1;


    private int pageSize = 10;
    /**
     * Blocks a second refresh or load-more while one request is still pending.
     */
    private boolean refreshing = false;


    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * The adapter shares this instance, so rows are changed in place.
     */
    List<StaffDataBean> mList = new ArrayList<>();

    /**
     * Starts as the weekly cycle "1" until setType replaces it.
     */
    String type = CYCLE_TYPE_WEEK;
    private static final String CYCLE_TYPE_WEEK = "1";
    /**
     * Both are null until setType is called, and they are sent only when type is "-1".
     */
    String startTime, endTime;
    @Override
    protected void initEventAndData() {
        // No request is made here, so the list stays empty until setType or a pull.
        initView();

    }
    private void initView() {
        adapter = new StaffStatisAdatper(getContext(), mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshUI();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!refreshing) {
                    page++;
                    refreshing = true;
                    initData();
                }
            }
        });
    }

    /**
     * The int is stored as a string: setType(-1, s, e) asks for the range s to e, while setType(1,
     * s, e) asks for cycle "1" and drops s and e.
     */
    public void setType(int type, String startTime, String endTime){
        this.type = type + "";
        this.startTime = startTime;
        this.endTime = endTime;
        refreshUI();
    }
    /**
     * Skipped while a request is running, so a setType call made then updates the fields but
     * fetches nothing.
     */
    private void refreshUI() {
        if (!refreshing) {
            page = 1;
            refreshing = true;
            initData();
        }
    }
    /**
     * Ends both animations and re-enables load-more, and it runs on success, failure and the
     * offline case.
     */
    private void refreshLayout() {
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

    private void initData() {

        // Same release and page rollback as onError, for example page 4 back to 3.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            // release the pending refresh so later pulls can run again
            refreshLayout();
            refreshing = false;
            if (page > 1) page--;
            return;
        }

        // "-1" means a custom date range; otherwise the cycle type alone is sent
        String cycleType = type;
        String start = startTime;
        String end = endTime;
        // Locals are used so the stored fields keep their values for later pages; exactly one of
        // the cycle type or the start–end pair is non-null.
        if ("-1".equals(cycleType)){
            cycleType = null;
        } else {
            start = null;
            end = null;
        }
        /*人员统计列表*/

        RetrofitHelper.getStatisticsCenterApis().findStaffPageList(
                cycleType,
                page + "",
                pageSize + "",
                start,
                end)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StaffStatisBean>() {
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is rolled back so the next load-more retries the page that
                        // failed.
                        refreshLayout();
                        refreshing = false;
                        if (page > 1) page--;
                        Log.e(TAG,"onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(),"请求失败请重试");
                    }

                    @Override
                    public void onNext(StaffStatisBean staffStatisBean) {

                        // Runs before the code check, so the guard is cleared even when the server
                        // returns an error code.
                        refreshLayout();
                        refreshing = false;

                        if (staffStatisBean != null){
                            String code = staffStatisBean.getCode();
                            String message = staffStatisBean.getMessage();
                            // Any code other than "000000" undoes the page increment and shows the
                            // server message instead of changing rows.
                            if ("000000".equals(code)){
                                List<StaffDataBean> data = staffStatisBean.getData().getAskForPriceList().getData();




                                if (data != null){

                                    // On page 1 the list becomes one empty bean followed by the
                                    // rows, so 10 rows give 11 items, and later pages append after
                                    // them.
                                    if (page == 1) {
                                        mList.clear();
                                        StaffDataBean staffDataBean1 = new StaffDataBean();
                                        mList.add(staffDataBean1);
                                    }
                                    mList.addAll(data);
                                }

                                adapter.notifyDataSetChanged();

                            }else {
                                if (page > 1) page--;
                                ToastUtil.showShort(getContext(), message);

                            }
                        }

                    }
                });


    }



    @Override
    protected int getLayoutId() {
        return R.layout.goods_statis_fragment;
    }

}
