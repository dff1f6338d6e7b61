/*
 * Shows the log of one order as a list. The order sn comes from the Intent, and one request runs
 * when the screen starts. Its logs fill the list the adapter was built on. The adapter holds mList
 * from creation; the answer clears and refills that same list, then calls notifyDataSetChanged
 * instead of creating a new adapter.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.order.adapter.PartTimeLineAdapter;
import com.valvaria.landgrafpertz.modules.order.bean.TimeLineBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单日志（时间轴）
 */
public class TimeLineActivity extends BaseActivity {

    /**
     * Callers must put the order sn under this key; it is the request's only input.
     */
    public static final String INTENT_KEY_ORDERSN = "orderSn";
    private static final String TAG = TimeLineActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private PartTimeLineAdapter adapter;
    /**
     * The adapter was built on this same list object, so it is changed in place and never
     * reassigned.
     */
    List<TimeLineBean.DataBean.AppInfoBean.LogsBean> mList = new ArrayList<>();
    private String orderSn;

    @Override
    protected int getLayout() {
        return R.layout.activity_time_line;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "订单日志");
        orderSn = getIntent().getStringExtra(INTENT_KEY_ORDERSN);

        adapter = new PartTimeLineAdapter(getContext(), mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(adapter);

        // Loaded once per initEventAndData.
        getDataForNet();
    }

    private void getDataForNet() {
        // Offline, the list stays empty and only the network toast appears.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        startLoading("");
        RetrofitHelper.getBaseApis().getTimeLineBean(orderSn)
                .subscribeOn(Schedulers.io())
                .compose(this.<TimeLineBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeLineBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TimeLineBean timeLineBean) {
                        // stopLoading comes first in both onNext and onError, so the loading view
                        // closes whatever the answer.
                        stopLoading();
                        if (timeLineBean != null) {
                            if ("000000".equals(timeLineBean.getCode())) {
                                List<TimeLineBean.DataBean.AppInfoBean.LogsBean> logs = timeLineBean.getData().getAppInfo().getLogs();
                                // Cleared only on a success answer; an error code keeps whatever
                                // the list held.
                                mList.clear();
                                // A missing logs array counts as empty: the list is still cleared,
                                // the adapter refreshed and the empty toast shown.
                                if (logs != null) {
                                    mList.addAll(logs);
                                }
                                adapter.notifyDataSetChanged();
                                // Checked after the refresh, so an empty success still redraws the
                                // list before the toast appears.
                                if (mList.isEmpty()) {
                                    ToastUtil.showShort(getContext(), "暂无订单日志");
                                }
                            } else {
                                ToastUtil.showShort(getContext(), timeLineBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        Log.e(TAG, "onError" + e.getMessage());
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
