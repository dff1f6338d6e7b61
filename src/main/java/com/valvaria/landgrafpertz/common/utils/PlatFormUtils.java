package com.valvaria.landgrafpertz.common.utils;

import android.content.Context;
import android.util.Log;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.modules.bean.PlatformDataResponseBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the company's sales platforms (source: which list the caller needs) and hands them to
 * the caller on the main thread.
 */
public class PlatFormUtils {

    private static final String TAG = "PlatFormUtils";

    public static void getPlatformDataForNet(int source, final Context context, final OnCallListener listener) {
        if (!AppInfo.checkInternet(context)) {
            ToastUtil.show(context, R.string.network_is_not_connected);
            return;
        }
        RetrofitHelper.getBaseApis().findPlatformDefListByCompanyId(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlatformDataResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PlatformDataResponseBean bean) {
                        if ("000000".equals(bean.getCode())) {
                            List<PlatfomListBean> list = bean.getData();
                            listener.CallBack(list == null ? new ArrayList<PlatfomListBean>() : list);
                        } else {
                            ToastUtil.show(context, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getPlatformDataForNet", e);
                        ToastUtil.show(context, R.string.network_unconnectable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface OnCallListener {
        void CallBack(List<PlatfomListBean> list);
    }
}
