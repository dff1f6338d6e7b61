/*
 * Lets the user pick a customer area from a list loaded over the network and hands the choice back
 * to the calling screen. initEventAndData reads the type extra, builds the RecyclerView and
 * adapter over mList, then starts the fetch. The list and the network callback share mList, so
 * rows appear only after onNext appends to it and notifies the adapter. Tapping a row puts that
 * AreadBean into the starting intent, sets RESULT_OK and finishes. The request's Disposable is
 * kept so onDestroy can cancel it.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.AreaDataResponseBean;
import com.valvaria.landgrafpertz.modules.bean.AreadBean;
import com.valvaria.landgrafpertz.modules.client.adapter.SelectedAreaAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClientAreaActivity extends BaseActivity {
    private static final String TAG = "ClientAreaActivity";
    /**
     * Extra key under which the selected AreadBean is returned to the caller.
     */
    public static final String INTENT_KEY_AREA_DATA = "area_data";
    /**
     * Key of the int extra read into souce; when it is absent the value falls back to 1.
     */
    public static final String INTENT_KEY_TYPE = "type";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private SelectedAreaAdapter adapter;

    private int souce = 1;
    /**
     * Rows are appended to this list in place and the adapter is notified, rather than a new list
     * being assigned.
     */
    List<AreadBean> mList = new ArrayList<>();
    /**
     * Set in onSubscribe and disposed in onDestroy. It stays null when no request was started, for
     * example when there is no network.
     */
    private Disposable mDisposable;


    @Override
    protected int getLayout() {
        return R.layout.activity_client_area;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "客户区域");
        // Read before the view setup and the fetch, so both see the caller's value.
        souce = getIntent().getIntExtra(INTENT_KEY_TYPE, 1);
        // Must run before the fetch, so the adapter exists by the time onNext calls
        // notifyDataSetChanged.
        initView();
        getDataFormNet();

    }

    private void initView() {
        adapter = new SelectedAreaAdapter(mContext, mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        // The position i indexes mList directly, because the adapter was given that same list.
        adapter.setOnItemClickListener((view, i) -> {
            AreadBean bean = mList.get(i);
            // Reuses the launching intent as the result, so the caller also gets back the extras
            // it sent, plus the area.
            Intent intent = getIntent();
            intent.putExtra(INTENT_KEY_AREA_DATA, bean);
            setResult(RESULT_OK, intent);
            finish();

        });

    }


    public void getDataFormNet() {
        // With no connection, a toast is shown and no request is made. The list stays empty and
        // mDisposable stays null.
        if (!AppInfo.checkInternet(mContext)) {
            ToastUtil.show(mContext, R.string.network_unconnectable);
            return;
        }
        RetrofitHelper.getBaseApis().findAreadListByCompanyId()
                .subscribeOn(Schedulers.io())//在子线程执行网络请求(耗时操作)
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果
                .subscribe(new Observer<AreaDataResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe");
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AreaDataResponseBean userSimpleInfoResponseBean) {
                        if (userSimpleInfoResponseBean != null) {
                            // Only a code equal to "000000" takes the data branch. Any other code
                            // shows the server's message and leaves the list unchanged.
                            if ("000000".equals(userSimpleInfoResponseBean.getCode())) {
                                List<AreadBean> lineList = userSimpleInfoResponseBean.getData().getAppInfo().getCompanyLineList();
                                if (lineList != null) {
                                    // Appends rather than replaces, so calling getDataFormNet a
                                    // second time would list the same areas twice.
                                    mList.addAll(lineList);
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                String responseMag = userSimpleInfoResponseBean.getMessage();
                                ToastUtil.show(mContext, responseMag);

                            }
                        } else {
                            // A null response is sent through onError so it shows the same failure
                            // toast as a network error.
                            Throwable e = new Throwable("响应数据有误");
                            onError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only reported with a toast. Nothing retries the request.
                        e.printStackTrace();
                        ToastUtil.show(mContext, "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when the network check returned early and no subscription was made.
        if (mDisposable != null) {
            // Disposing stops later callbacks, so onNext cannot touch the adapter or mContext
            // after the activity is destroyed.
            mDisposable.dispose();
        }
        super.onDestroy();
    }


}
