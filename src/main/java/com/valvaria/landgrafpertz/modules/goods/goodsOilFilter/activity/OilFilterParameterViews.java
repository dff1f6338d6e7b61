/*
 * Holds the nine oil-filter parameter views of a form and keeps them in step with a
 * GoodOilFilterBean. show copies a bean into all nine views. pickProductType loads the type list
 * for a goods type and writes the chosen entry into the product-type view only. match loads
 * parameters by goods type, brand and number, shows them, then passes the bean to an optional
 * callback. Both requests run on the io scheduler, are bound to the given activity's lifecycle and
 * answer on the main thread.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ByGoodBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodOilFilterBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsMateBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The oil-filter parameter views that the goods form (OilFilterEditOrShowActivity) and the extended
 * parameters screen (EngineOilExtendGoodsDetailsActivity) both have: showing a parameter set in them,
 * picking the product type from the server's types, and matching the parameters by brand and number.
 */
class OilFilterParameterViews {
    /**
     * Called only after a successful match, once the views already show the bean.
     */
    interface OnMatched {
        void onMatched(GoodOilFilterBean bean);
    }

    /**
     * The views belong to the caller's layout. This class only sets their text, and the caller
     * reads them back.
     */
    private final TextView productType;
    private final EditText diameter;
    private final EditText height;
    private final EditText weight;
    private final EditText packageSize;
    private final EditText sealOuterDiameter;
    private final EditText sealInnerDiameter;
    private final EditText installSize;
    private final EditText model;

    /**
     * The arguments are positional, and all but the first are EditText, so swapping two would
     * silently fill the wrong fields.
     */
    OilFilterParameterViews(TextView productType, EditText diameter, EditText height, EditText weight,
                            EditText packageSize, EditText sealOuterDiameter, EditText sealInnerDiameter,
                            EditText installSize, EditText model) {
        this.productType = productType;
        this.diameter = diameter;
        this.height = height;
        this.weight = weight;
        this.packageSize = packageSize;
        this.sealOuterDiameter = sealOuterDiameter;
        this.sealInnerDiameter = sealInnerDiameter;
        this.installSize = installSize;
        this.model = model;
    }

    /**
     * Overwrites all nine views. The bean must be non-null; callers check this before calling.
     */
    void show(GoodOilFilterBean bean) {
        productType.setText(bean.getProduct_type());
        diameter.setText(bean.getOuter_circle_diameter());
        height.setText(bean.getHeight());
        weight.setText(bean.getWeight());
        packageSize.setText(bean.getPackage_size());
        sealOuterDiameter.setText(bean.getSeal_outer_diameter());
        sealInnerDiameter.setText(bean.getSeal_inner_diameter());
        installSize.setText(bean.getInstall_size());
        // The model field is filled from the bean's size value, and the activity's submit writes
        // it back with setSize.
        model.setText(bean.getSize());
    }

    /**
     * 产品类型：从服务端按商品分类给出的类型中单选
     */
    void pickProductType(final BaseActivity activity, int goodsType) {
        // The goods type is the parsed category int, and 0 is sent when no category is chosen.
        RetrofitHelper.getBaseApis().byGoodBean(goodsType)
                .subscribeOn(Schedulers.io())
                .compose(activity.<ByGoodBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ByGoodBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ByGoodBean value) {
                        // A non-success code, missing data or a null type list all end in a toast
                        // of the server message and no dialog.
                        if (!"000000".equals(value.getCode()) || value.getData() == null
                                || value.getData().getAppInfo() == null) {
                            ToastUtil.show(activity, value.getMessage());
                            return;
                        }
                        // Final so the item listener can map the tapped index back to its text.
                        final List<String> types = value.getData().getAppInfo();
                        new AlertDialog.Builder(activity)
                                .setTitle("产品类型")
                                .setItems(types.toArray(new String[0]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the text changes. The caller picks it up from the
                                        // view when it builds its request.
                                        productType.setText(types.get(which));
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No loading indicator is shown for this request, so an error only shows a
                        // toast.
                        ToastUtil.show(activity, "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 按品牌和商品编码匹配参数：找到的参数显示在这些输入框里，再交给 onMatched（可为 null）
     */
    void match(final BaseActivity activity, String goodsType, String brand, String productNumber,
               final OnMatched onMatched) {
        // Stopped again in both onNext and onError, so the indicator never stays on after an
        // answer.
        activity.startLoading("");
        // The goods type is sent here as a string, unlike pickProductType, which takes an int.
        RetrofitHelper.getBaseApis().goodsMateBean(goodsType, brand, productNumber)
                .subscribeOn(Schedulers.io())
                .compose(activity.<GoodsMateBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsMateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GoodsMateBean value) {
                        activity.stopLoading();
                        // Success needs code "000000" plus non-null data and parameters. Anything
                        // else shows the no-match toast and leaves the views untouched.
                        if ("000000".equals(value.getCode()) && value.getData() != null
                                && value.getData().getAppInfo() != null) {
                            // The views are filled before the callback runs, so a null callback
                            // still updates the form.
                            show(value.getData().getAppInfo());
                            if (onMatched != null) {
                                onMatched.onMatched(value.getData().getAppInfo());
                            }
                            ToastUtil.show(activity, "匹配成功");
                        } else {
                            ToastUtil.show(activity, "没有匹配到数据！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures stop the loading indicator and leave the views and the
                        // callback untouched.
                        activity.stopLoading();
                        ToastUtil.show(activity, "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
