/*
 * Shows the delivery and receipt-signing history of one order in landscape layout, with only a
 * toolbar and a list. The order number comes from the intent, and initView attaches a
 * SendReceiveAdapter over mList. getDataForNet then fetches the record on the io scheduler and
 * appends the returned entries on the main thread before refreshing the adapter. Because the
 * adapter keeps the same list object, mList must be changed in place, never replaced.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.v7.widget.DividerItemDecoration;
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
import com.valvaria.landgrafpertz.modules.order.adapter.SendReceiveAdapter;
import com.valvaria.landgrafpertz.modules.order.bean.DeliveryReceiptRecordResponseBean;
import com.valvaria.landgrafpertz.modules.order.bean.ReceiveSendListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LandscapeSendReceiveActivity extends BaseActivity {

    public static final String INTENT_KEY_ORDERSN   = "orderSn";
    private static final String TAG = LandscapeSendReceiveActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    @BindView(R.id.recycleView)
    RecyclerView         mRecycleView;

    private SendReceiveAdapter adapter;

    /**
     * Shared with the adapter; filled only by appending in onNext.
     */
    List<ReceiveSendListBean> mList = new ArrayList<>();

    private String                     orderSn;

    @Override protected int getLayout() {
        return R.layout.activity_landscape_send_receive;
    }

    @Override protected void initEventAndData() {

        setToolBar(toolbar, "发货签收记录");

        // The literal key matches INTENT_KEY_ORDERSN; a missing extra leaves orderSn null, and the
        // request is still sent with it.
        orderSn = getIntent().getStringExtra("orderSn");

        initView();
        getDataForNet();

    }

    @Override protected void setOrientation() {

    }

    private void initView() {

        adapter = new SendReceiveAdapter(getContext(), mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);

    }

    private void getDataForNet() {

        // Without a connection a toast is shown and the request is skipped before any loading
        // indicator appears.
        if ( !AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }

        startLoading("");
        Observable<DeliveryReceiptRecordResponseBean> observable = RetrofitHelper.getBaseApis().getDeliveryReceiptRecord(orderSn);

        // Subscribing on io and observing on the main thread keeps the network call off the UI
        // thread while letting onNext touch views; bindToLifecycle comes from the base class.
        observable.subscribeOn(Schedulers.io()).compose(this.<DeliveryReceiptRecordResponseBean> bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeliveryReceiptRecordResponseBean>() {
            @Override public void onComplete() {
                Log.e(TAG, "onCompleted");

            }

            @Override public void onError(Throwable e) {
                stopLoading();
                Log.e(TAG, "onError" + e.getMessage());
                e.printStackTrace();
                ToastUtil.show(getContext(), "请求失败请重试");
            }

            @Override public void onNext(DeliveryReceiptRecordResponseBean responseBean) {
                // Stopped before any checks, so the indicator clears for null responses and error
                // codes alike.
                stopLoading();

                if (responseBean != null) {
                    String code = responseBean.getCode();
                    String message = responseBean.getMessage();

                    // Success is only the code "000000"; otherwise the server's message is shown
                    // as a short toast.
                    if ("000000".equals(code)) {

                        DeliveryReceiptRecordResponseBean.DataBean.AppInfoBean info = responseBean.getData().getAppInfo();

                        // No header row is inserted here; the entries are appended as received, so
                        // three entries give three rows, and a null list adds nothing.
                        List<ReceiveSendListBean> list = info.getStList();

                        if(list !=null){

                            mList.addAll(list);
                        }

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
