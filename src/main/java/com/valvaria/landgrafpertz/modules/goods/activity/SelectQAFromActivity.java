/*
 * Lets the user pick a quality source from a list loaded from the server and returns both its name
 * and its id to the caller. initEventAndData wires up the list, its adapter and the click handler,
 * then calls getDataForNet. getDataForNet checks connectivity and, if the device is online,
 * requests the sources off the main thread and refills mQuality on the main thread. A tap puts the
 * row's pzName and pzId into a result intent, sets RESULT_OK and finishes the activity.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.adapter.QualityFromAdapter;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.EasyDamageSourceResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.SouceBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectQAFromActivity extends BaseActivity {
    private static final String TAG = GoodsSortsActivity.class.getSimpleName();
    /**
     * Result intent key for the chosen source's id from getPzId; the key below carries its name.
     */
    public static final String INTENT_KEY_QUALITY_FROM__VALUE = "品质来源编码";
    public static final String INTENT_KEY_QUALITY_FROM_NAME = "品质来源名称";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private QualityFromAdapter qualityFromAdapter;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Rows shown by the list; they are refilled in place after the request, and click positions
     * index into this list.
     */
    List<SouceBean> mQuality =new ArrayList<>();

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "品质来源");

        // Attached while still empty, so the later response only needs to refill mQuality and
        // notify.
        qualityFromAdapter = new QualityFromAdapter(mContext, mQuality);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(qualityFromAdapter);
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        qualityFromAdapter.setOnItemClickListener(new QualityFromAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The name and the id come from the same bean, so the caller always receives a
                // matching pair.
                SouceBean bean = mQuality.get(position);
                String name = bean.getPzName();
                String id = bean.getPzId();
                Intent intent = new Intent();
                intent.putExtra(INTENT_KEY_QUALITY_FROM_NAME, name);
                intent.putExtra(INTENT_KEY_QUALITY_FROM__VALUE, id);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Called after the adapter and the listener exist, because the response callbacks refresh
        // the adapter.
        getDataForNet();
    }

    private void getDataForNet() {
        // When offline, this shows a toast and returns without a request, so the list stays empty;
        // nothing here retries.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        // Subscribed on the io scheduler and observed on the main thread, so onNext may update the
        // adapter; the base class's bindToLifecycle ties the stream to this activity's lifecycle.
        RetrofitHelper.getBaseApis().getEasyDamageSourceFrom()
                .subscribeOn(Schedulers.io())
                .compose(this.<EasyDamageSourceResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyDamageSourceResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyDamageSourceResponseBean value) {
                        if (value != null) {
                            String code = value.getCode();
                            String info = value.getMessage();
                            // Only the code "000000" loads data; "000000".equals(code) is false
                            // for null, so a missing code also shows the message toast.
                            if ("000000".equals(code)) {
                                List<SouceBean> list = value.getData().getAppInfo();
                                // A null or empty list keeps the old rows, but
                                // notifyDataSetChanged still runs.
                                if (list != null && list.size() > 0) {
                                    mQuality.clear();
                                    mQuality.addAll(list);
                                }
                                qualityFromAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShort(getContext(), info);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        // A failed request tells the user to retry.
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");

                    }
                });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_good_qa;
    }
}
