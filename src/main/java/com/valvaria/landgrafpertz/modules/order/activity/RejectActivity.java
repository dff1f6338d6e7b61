/*
 * Lets the user reject an order with a reason. The order id comes from the Intent, and the shared
 * remark layout gets reject wording. On submit the trimmed reason goes to the order command call
 * with the reject action. The answer goes through OrderActionObserver, which on code "000000"
 * notifies the order lists and closes with RESULT_OK, and otherwise only shows the server message.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.AddGoodResponseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 财务审核驳回：填写驳回原因（财务备注）后提交，成功后返回 RESULT_OK
 */
public class RejectActivity extends BaseActivity {

    /**
     * Callers must put the order id under this key; it is read once in initEventAndData and sent
     * unchanged with every submit.
     */
    public static final String INTENT_KEY_ORDER_ID = "orderId";
    /**
     * 驳回的订单操作，与 business_audit_pass / finance_audit_pass / anti_audit / terminate 同一接口
     */
    public static final String ACTION_REJECT = "finance_audit_reject";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private String orderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_comm_remark;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "驳回订单");
        orderId = getIntent().getStringExtra(INTENT_KEY_ORDER_ID);
        tvRemarkTitle.setText("驳回原因");
        etRemark.setHint("请输入驳回订单的原因");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Trimmed first, so a reason made only of spaces counts as empty and no request is sent.
        String remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showShort(getContext(), "请输入驳回原因");
            return;
        }
        // The network check comes after validation, so an empty reason gets its own toast even
        // when offline.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        // OrderActionObserver calls stopLoading at the start of both onNext and onError, so the
        // loading view closes on every answer.
        startLoading("");
        // Runs on the io scheduler and is observed on the main thread, so the observer may touch
        // views and finish the screen. bindToLifecycle ties the request to this activity.
        RetrofitHelper.getBaseApis().getOrderCommandActionForNet(orderId, ACTION_REJECT, remark)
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
