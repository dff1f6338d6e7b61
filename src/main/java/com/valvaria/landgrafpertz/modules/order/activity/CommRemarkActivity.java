/*
 * Cancels the order whose id arrives in the Intent. When the user taps submit, the code checks
 * that a reason was entered and that the network is up, then sends cancelOrder with the reason.
 * The reply goes to OrderActionObserver, which reads its code and message through the two
 * overrides.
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
import com.valvaria.landgrafpertz.modules.enquiry.bean.SourceResponseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 取消订单：填写取消原因后提交，成功后返回 RESULT_OK
 */
public class CommRemarkActivity extends BaseActivity {

    public static final String INTENT_KEY_ORDER_ID = "orderId";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Null if the launcher did not pass an id. It is sent to cancelOrder unchanged.
     */
    private String orderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_comm_remark;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "取消订单");
        orderId = getIntent().getStringExtra(INTENT_KEY_ORDER_ID);
        tvRemarkTitle.setText("取消原因");
        etRemark.setHint("请输入取消订单的原因");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // The input is trimmed first, so a reason made only of spaces counts as empty and is
        // refused.
        String reason = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShort(getContext(), "请输入取消原因");
            return;
        }
        // This check runs before startLoading, so a tap while offline shows a message without
        // entering a loading state.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        startLoading("");
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // bindToLifecycle ties the stream to this activity's lifecycle.
        RetrofitHelper.getBaseApis().cancelOrder(orderId, reason)
                .subscribeOn(Schedulers.io())
                .compose(this.<SourceResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderActionObserver<SourceResponseBean>(this) {
                    @Override
                    String code(SourceResponseBean value) {
                        return value.getCode();
                    }

                    @Override
                    String message(SourceResponseBean value) {
                        return value.getMessage();
                    }
                });
    }
}
