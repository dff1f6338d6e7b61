/*
 * Displays goods statistics as a paged list that can be refreshed by pulling down or extended by
 * pulling up. Refresh, load-more and setType all call initData once they pass the refreshing
 * guard. initData sends the type or date range with the page number. Replies on the main thread
 * either replace the rows or append to them, and the page counter is rolled back on failure.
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
import com.valvaria.landgrafpertz.modules.enquiry.adapter.GoodsStatisAdatper;
import com.valvaria.landgrafpertz.modules.enquiry.bean.GoodsDataBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.GoodsStatisBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsStatisFragment extends BaseFragment {

    private static final String TAG = GoodsStatisFragment.class.getSimpleName();
    public static final String KEY_ENQUIRY_STATUE = "enquiry_statue";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * Page index sent with each request, starting at 1. It rises by one per load-more pull and
     * drops by one when that pull fails. A failed page 4, for example, returns it to 3.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Shared by refresh and load-more so that only one request is outstanding. Reset on the
     * offline path, in onError and in onNext.
     */
    private boolean refreshing = false;
    /**
     * List the adapter is built with. onNext clears or extends it and then notifies the adapter.
     */
    List<GoodsDataBean> mList = new ArrayList<>();
    private GoodsStatisAdatper adapter;

    /**
     * Type sent to the server; "-1" switches to the custom startTime and endTime instead.
     */
    String type = "1";
    String startTime;
    String endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_statis_fragment;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView(){
        adapter = new GoodsStatisAdatper(getContext(), mList);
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
            public void onLoadmore(RefreshLayout refreshLayout) {
                // While refreshing is true, a pull neither advances the page nor sends a request.
                if(!refreshing){
                    page = page + 1;
                    refreshing = true;
                    initData();
                }
            }
        });
    }

    /**
     * 设置统计类型及时间段并刷新
     * @param i 统计类型，-1 表示自定义时间段
     */
    public void setType(int i,String start,String end) {

        // Fields change even if no fetch follows because one is already running. The next refresh
        // then uses them.
        type = ""+i;
        startTime = start;
        endTime = end;

        refreshUI();
    }

    /**
     * A new first-page fetch. onNext will clear mList before adding the reply.
     */
    private void refreshUI(){
        if(!refreshing){
            page = 1;
            refreshing = true;
            initData();
        }
    }

    /**
     * Ends refresh and load-more animations and marks more data as available, so load-more works
     * after a reset. Skipped when the view field is null.
     */
    private void refreshLayout(){
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 拉取新数据
     */
    private void initData(){
        // Offline handling matches a failed request: a toast, stopped spinners, a cleared flag,
        // and the page stepped back if above 1.
        if(!AppInfo.checkInternet(App.getInstance())){
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            refreshLayout();
            refreshing = false;
            if(page > 1){
                page = page - 1;
            }
            return;
        }

        // 自定义时间段时不传类型，否则不传时间
        String queryType = type;
        String queryStart = startTime;
        String queryEnd = endTime;
        // With type "-1", type is null and both dates are sent. Otherwise the type is sent and the
        // dates are null.
        if ("-1".equals(type)) {
            queryType = null;
        } else {
            queryStart = null;
            queryEnd = null;
        }

        // Page and size are sent as text, e.g. "2" and "10". Results come back on the main thread
        // after running on io, under the base class lifecycle binding.
        RetrofitHelper.getStatisticsCenterApis().findGoodPageList(queryType,page+"",pageSize+"", queryStart, queryEnd)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsStatisBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout();
                        refreshing = false;
                        if(page > 1){
                            page = page - 1;
                        }
                        Log.e(TAG,"onError"+e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(),"请求失败请重试");
                    }

                    @Override
                    public void onNext(GoodsStatisBean bean) {
                        refreshLayout();
                        refreshing = false;

                        if (null != bean) {
                            String code = bean.getCode();
                            String msg = bean.getMessage();

                            // "000000" is the success code. Any other code is handled as a
                            // failure.
                            if("000000".equals(code)){
                                List<GoodsDataBean> moreList = bean.getData().getAskForPriceList().getData();
                                // A null list adds nothing, yet the adapter is still refreshed. An
                                // empty list on a later page likewise leaves the rows as they
                                // were.
                                if (moreList != null) {
                                    if(page == 1){
                                        mList.clear();

                                        // Page 1 starts with a blank bean at index 0, so the
                                        // server rows begin at index 1.
                                        GoodsDataBean data = new GoodsDataBean();
                                        mList.add(data);
                                    }
                                    mList.addAll(moreList);
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                if(page > 1){
                                    page = page - 1;
                                }
                                ToastUtil.showShort(getContext(),msg);
                            }
                        }
                    }
                });
    }
}
