/*
 * Ships an order. The user picks a delivery type in a radio group, and each pick reloads that
 * type's stations from the server. Submit sends the order id, type and station id to the send
 * call. sendType and stationId are shared state: the radio listener writes sendType, each station
 * answer rewrites stationId and the list, and submit reads both. The send answer goes through
 * OrderActionObserver, which on success notifies the order lists and closes with RESULT_OK.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.AddGoodResponseBean;
import com.valvaria.landgrafpertz.modules.order.adapter.ZhandianAdatper;
import com.valvaria.landgrafpertz.modules.order.bean.SendOrderInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 订单发货：选择配送方式（1 自己配送、2 速达配送、3 第三方配送），显示该方式下的配送站点（勾选的为负责本单的站点），确认发货
 */
public class SendOrderWuliuChooseActivity extends BaseActivity {

    public static final String INTENT_KEY_ORDER_ID = "orderId";
    private static final String TAG = SendOrderWuliuChooseActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_send_type)
    RadioGroup rgSendType;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * Owned by this screen and handed to each new adapter; each station answer clears and refills
     * it.
     */
    List<SendOrderInfoBean.DataBean.OrderBean.Station> mList = new ArrayList<>();
    private String orderId;
    /**
     * Starts as "1" so it agrees with the button the layout checks before any listener is
     * attached.
     */
    private String sendType = "1";      //配送方式
    /**
     * Null until a station answer arrives and reset to null at the start of every answer, so after
     * an error code it is still null when submit reads it.
     */
    private String stationId;           //配送站点

    @Override
    protected int getLayout() {
        return R.layout.activity_send_order_wuliu_choose;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "选择物流");
        orderId = getIntent().getStringExtra(INTENT_KEY_ORDER_ID);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // stationId is still null here, so this first adapter has no station to mark; it is
        // replaced when the stations arrive.
        mRecycleView.setAdapter(new ZhandianAdatper(getContext(), mList, stationId));

        rgSendType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_send_self) {
                    sendType = "1";
                } else if (checkedId == R.id.rb_send_suda) {
                    sendType = "2";
                } else if (checkedId == R.id.rb_send_third) {
                    sendType = "3";
                }
                // Each change of type starts a new request, and answers are applied in the order
                // they arrive, so the last one to arrive decides the list.
                getSendOrderInfo();
            }
        });
        // 自己配送 is checked in the layout; RadioGroup.check() would call the listener twice, and the late answer
        // of the second request could replace the stations of a type chosen meanwhile
        getSendOrderInfo();
    }

    /**
     * 查询发货单信息：该配送方式下的站点与本单的站点
     */
    private void getSendOrderInfo() {
        // Offline, no request is made and the list and stationId keep their previous values.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        startLoading("");
        RetrofitHelper.getBaseApis().getSendOrderInfo(orderId, sendType)
                .subscribeOn(Schedulers.io())
                .compose(this.<SendOrderInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendOrderInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendOrderInfoBean sendOrderInfoBean) {
                        stopLoading();
                        if (sendOrderInfoBean != null) {
                            // Cleared before the code is checked, so an error answer shows an
                            // empty list instead of the previous type's stations.
                            mList.clear();
                            stationId = null;
                            if ("000000".equals(sendOrderInfoBean.getCode())) {
                                SendOrderInfoBean.DataBean.OrderBean order = sendOrderInfoBean.getData().getOrder();
                                if (order != null) {
                                    // This is the station the server holds for the order; submit
                                    // later sends it unchanged.
                                    stationId = order.getStationId();
                                    if (order.getStations() != null) {
                                        mList.addAll(order.getStations());
                                    }
                                }
                            } else {
                                ToastUtil.showShort(getContext(), sendOrderInfoBean.getMessage());
                            }
                            // 站点的勾选只在建适配器时给定
                            mRecycleView.setAdapter(new ZhandianAdatper(getContext(), mList, stationId));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        // Errors leave the previous list and stationId as they were.
                        Log.e(TAG, "onError" + e.getMessage());
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        startLoading("");
        // stationId is sent as the last station answer left it. Success handling is the same as in
        // RejectActivity: on "000000" the screen finishes with RESULT_OK.
        RetrofitHelper.getBaseApis().sendOrder(orderId, sendType, stationId)
                .subscribeOn(Schedulers.io())
                .compose(this.<AddGoodResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderActionObserver<AddGoodResponseBean>(this) {
                    @Override
                    String code(AddGoodResponseBean value) {
                        return value.getCode();
                    }

                    @Override
                    String message(AddGoodResponseBean value) {
                        return value.getMessage();
                    }
                });
    }
}
