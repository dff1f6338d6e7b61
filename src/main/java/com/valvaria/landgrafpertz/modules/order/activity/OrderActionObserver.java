package com.valvaria.landgrafpertz.modules.order.activity;

import android.app.Activity;
import android.util.Log;

import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.CreatOrderEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * The answer to an order action sent from a screen of its own (cancel, reject, send out): with code
 * "000000" the server's message is shown, the order lists are told (CreatOrderEvent) and the screen
 * returns RESULT_OK; otherwise only the message is shown. The answer's bean gives its code and message.
 */
abstract class OrderActionObserver<T> implements Observer<T> {
    private final BaseActivity activity;

    OrderActionObserver(BaseActivity activity) {
        this.activity = activity;
    }

    abstract String code(T value);

    abstract String message(T value);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        activity.stopLoading();
        if (value != null) {
            String message = message(value);
            if ("000000".equals(code(value))) {
                ToastUtil.showShort(activity, message);
                EventBus.getDefault().post(new CreatOrderEvent("这是EventBus发送的消息到主页显示订单列表", 2));
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
            } else {
                ToastUtil.showShort(activity, message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.stopLoading();
        Log.e(activity.getClass().getSimpleName(), "onError" + e.getMessage());
        ToastUtil.show(activity, "请求失败请重试");
    }

    @Override
    public void onComplete() {

    }
}
