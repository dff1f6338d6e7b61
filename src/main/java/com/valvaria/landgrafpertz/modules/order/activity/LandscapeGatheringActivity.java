/*
 * Shows the payment-collection record for one order in landscape layout. It reads the order number
 * from the launching intent, binds the summary text views and a RecyclerView, then fetches the
 * record over the network once. The request runs on the io scheduler and its result arrives on the
 * main thread. There the summary amounts are written into the text views and the payment entries
 * are appended to mList, which GatheringAdatper shares by reference. initView must attach the
 * adapter before getDataForNet, because the response handler only calls notifyDataSetChanged on
 * that adapter.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.order.adapter.GatheringAdatper;
import com.valvaria.landgrafpertz.modules.order.bean.PaymentListBean;
import com.valvaria.landgrafpertz.modules.order.bean.PaymentRecordResponseBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LandscapeGatheringActivity extends BaseActivity {


    /**
     * Same value as the literal key the extra is read with in initEventAndData, so a launcher
     * using this constant reaches the order number.
     */
    public static final String INTENT_KEY_ORDERSN   = "orderSn";
    private static final String TAG = LandscapeGatheringActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    @BindView(R.id.recycleView)
    RecyclerView         mRecycleView;
    @BindView(R.id.tv_order_sn)
    TextView             tvOrder_sn;
    @BindView(R.id.tv_order_money)
    TextView             tvOrderMoney;
    @BindView(R.id.tv_pay_money)
    TextView             tvPayMoney;
    @BindView(R.id.tv_rec_money)
    TextView             tvRecMoney;
    @BindView(R.id.tv_no_rec_money)
    TextView             tvNoRecMoney;
    @BindView(R.id.tv_youhui_money)
    TextView             tvYouhuiMoney;
    @BindView(R.id.tv_yunfei)
    TextView             tvYunfei;

    private GatheringAdatper adapter;

    /**
     * Backing list handed to the adapter in initView; it is changed in place and never replaced,
     * so the adapter sees new rows only after notifyDataSetChanged.
     */
    List<PaymentListBean> mList = new ArrayList<>();

    /**
     * Order number from the intent extra; null when the extra is absent, and passed as is to the
     * record request.
     */
    private String                     orderSn;

    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields through LandscapeGatheringActivity_ViewBinding with the
        // window's decor view as root; those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override protected int getLayout() {
        return R.layout.activity_landscape_gatheringe;
    }

    @Override protected void initEventAndData() {

        setToolBar(toolbar, "收款记录");

        orderSn = getIntent().getStringExtra("orderSn");

        initView();
        getDataForNet();

    }

    @Override protected void setOrientation() {

    }

    private void initView() {

        adapter = new GatheringAdatper(getContext(), mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);

    }

    private void getDataForNet() {

        // With no connection the method returns before startLoading, so no indicator is shown and
        // no request is sent.
        if ( !AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }

        startLoading("");
        Observable<PaymentRecordResponseBean> observable = RetrofitHelper.getBaseApis().getOrderPaymentRecord(orderSn);

        // Runs the call on the io scheduler and delivers on the main thread, which the view
        // updates in onNext need; bindToLifecycle from the base class ties the stream to this
        // activity's lifecycle.
        observable.subscribeOn(Schedulers.io()).compose(this.<PaymentRecordResponseBean> bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PaymentRecordResponseBean>() {
            @Override public void onComplete() {
                Log.e(TAG, "onCompleted");

            }

            @Override public void onError(Throwable e) {
                stopLoading();
                Log.e(TAG, "onError" + e.getMessage());
                e.printStackTrace();
                ToastUtil.show(getContext(), "请求失败请重试");
            }

            @Override public void onNext(PaymentRecordResponseBean responseBean) {
                // Stopped before any checks, so the indicator clears for a null response and for a
                // non-success code alike.
                stopLoading();

                if (responseBean != null) {
                    String code = responseBean.getCode();
                    String message = responseBean.getMessage();

                    // Only the code "000000" counts as success; any other code, null included,
                    // shows the server message as a short toast.
                    if ("000000".equals(code)) {

                        PaymentRecordResponseBean.DataBean.AppInfoBean.PaymentRecordBean info = responseBean.getData().getAppInfo().getPaymentRecord();


                        String orderSn           = info.getOrderSn();
                        String goodsMoney        = info.getGoodsMoney();//产品金额
                        String orderMoney        = info.getOrderMoney();//订单金额
                        String receivedMoney     = info.getReceivedMoney();//已收金额
                        String remainMoney       = info.getRemainMoney();//未收金额
                        String peferentialAmount = info.getPeferentialAmount();//优惠金额
                        String transferMoney     = info.getTransferMoney();//运费

                        // Concatenating with an empty string turns a null field into the text
                        // "null" instead of throwing.
                        tvOrder_sn.setText(orderSn + "");
                        tvOrderMoney.setText(goodsMoney + "");
                        tvPayMoney.setText(orderMoney + "");
                        tvRecMoney.setText(receivedMoney + "");
                        tvNoRecMoney.setText(remainMoney + "");
                        tvYouhuiMoney.setText(peferentialAmount + "");
                        tvYunfei.setText(transferMoney + "");

                        List<PaymentListBean> list = info.getPaymentList();

                        if(list !=null){

                            // An empty bean goes in at position 0 ahead of the server entries, so
                            // two payments give three rows; when the payment list is null nothing
                            // is added, not even this row.
                            PaymentListBean titleBean = new PaymentListBean();
                            mList.add(0,titleBean);
                            mList.addAll(list);
                        }

                        // Called even when no rows were added, so the adapter redraws whatever
                        // mList already holds.
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtil.showShort(getContext(), message);
                    }

                }
            }

            @Override public void onSubscribe(Disposable d) {

            }
        });

    }

}
