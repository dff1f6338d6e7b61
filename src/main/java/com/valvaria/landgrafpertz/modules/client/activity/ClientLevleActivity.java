/*
 * Shows the customer levels for a platform id in a list and returns the tapped level to the
 * caller. initEventAndData reads the platform id from the launching intent. It then has initView
 * attach the adapter to mList, and has getDataFormNet request the levels on the io scheduler and
 * refill mList on the main thread. A tap puts the chosen CustomerLevelListBean into that same
 * intent under INTENT_KEY_LELVEL_DATA and finishes with RESULT_OK.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.client.adapter.SelectedLevelAdapter;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerLevelListBean;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerLevelListResponsBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClientLevleActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Shared with the adapter: the network callback refills this same list in place, so the
     * adapter shows new rows after notifyDataSetChanged.
     */
    List<CustomerLevelListBean> mList = new ArrayList<>();
    private SelectedLevelAdapter adapter;
    private static final String TAG = "ClientLevleActivity";
    private String platfrom_id = "";
    public static final String INTENT_KEY_LELVEL_DATA = "client_Lelvel_data";
    public static final String INTENT_KEY_PLATFROM_ID = "platfrom_id";
    @Override
    protected int getLayout() {
        return R.layout.activity_client_level;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "客户级别");
        // getStringExtra returns null when the caller sent no INTENT_KEY_PLATFROM_ID, replacing
        // the empty default before the request uses it.
        platfrom_id = getIntent().getStringExtra(INTENT_KEY_PLATFROM_ID);
        // initView must run before the request so that adapter exists when onNext calls
        // notifyDataSetChanged.
        initView();
        getDataFormNet();
    }

    private void initView() {
        adapter = new SelectedLevelAdapter(mContext, mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectedLevelAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes mList, the list the adapter was built with.
                CustomerLevelListBean customerLevelListBean = mList.get(position);
                // Reusing the launching intent means the result still carries the platform id
                // extra alongside the chosen level.
                Intent intent = getIntent();
                intent.putExtra(INTENT_KEY_LELVEL_DATA, customerLevelListBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }


    public void getDataFormNet() {
        // Without a connection a toast is shown and no request is made, so the list keeps whatever
        // it held.
        if (!AppInfo.checkInternet(mContext)) {
            ToastUtil.show(mContext, R.string.network_unconnectable);
            return;
        }

        Observable<CustomerLevelListResponsBean> observable = RetrofitHelper
                .getBaseApis().findCustomerLevelList(platfrom_id);
        // The call runs on the io scheduler and results arrive on the main thread. bindToLifecycle
        // ties the subscription to the activity's lifecycle.
        observable.subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerLevelListResponsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onNext(CustomerLevelListResponsBean responsBean) {
                        if (responsBean != null) {
                            // Only the code "000000" counts as success. Any other code shows the
                            // server's message as a toast and leaves the list unchanged.
                            if ("000000".equals(responsBean.getCode())) {
                                List<CustomerLevelListBean> customerLevelList = responsBean.getData().getAppInfo().getCustomerLevelList();
                                // A null level list keeps the current rows. A non-null one, even
                                // an empty one, replaces every row.
                                if (customerLevelList != null) {
                                    mList.clear();
                                    mList.addAll(customerLevelList);
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                ToastUtil.show(getContext(), responsBean.getMessage());
                            }
                        } else {
                            // A null response goes through onError, so it prints a stack trace and
                            // shows the same retry toast as a failed request.
                            onError(new Throwable("响应数据有误"));
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
