/*
 * Connects the layout of CreateGoodsOrderActivity to its fields and its single click handler
 * through ButterKnife. The constructor looks up each required view in the source view, casts it to
 * the field's type and stores it on the target. For nine of those views it also keeps the view in
 * a private field and attaches a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind must be called once, after binding, to null every target field and detach those
 * listeners; a second call throws.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class CreateGoodsOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets this to null, and that null is what
     * marks the binding as already cleared.
     */
    private CreateGoodsOrderActivity target;

    /**
     * These nine fields each keep one clickable view so unbind can remove its listener; the
     * constructor sets them in this order: iv_send_address_node, iv_receive_address_node,
     * ll_payby, et_payment, ll_line, ll_ragular_bus, et_num, tvSubmit, ll_Logistics.
     */
    private View view2131296851;
    private View view2131296847;
    private View view2131296968;
    private View view2131296655;
    private View view2131296952;
    private View view2131296976;
    private View view2131296652;
    private View view2131297565;
    private View view2131296909;

    @UiThread
    public CreateGoodsOrderActivity_ViewBinding(CreateGoodsOrderActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set; before that the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the UI thread. Every lookup here is required: if an id is absent from source,
     * ButterKnife throws IllegalStateException whose message names the field given in the
     * description string, so the layout and these ids must be kept in step.
     */
    @UiThread
    public CreateGoodsOrderActivity_ViewBinding(final CreateGoodsOrderActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvSendFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_send_factory_name, "field 'tvSendFactoryName'", TextView.class);
        // Clickable views are found as a plain View first so the same object can be cast for the
        // field, stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_send_address_node, "field 'ivSendAddressNode' and method 'onViewClicked'");
        target.ivSendAddressNode = Utils.castView(view, R.id.iv_send_address_node, "field 'ivSendAddressNode'", ImageView.class);
        view2131296851 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one, so rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same onViewClicked with the tapped view, so that
                // method has to tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvSendMobile = Utils.findRequiredViewAsType(source, R.id.tv_send_mobile, "field 'tvSendMobile'", TextView.class);
        target.tvSendAdress = Utils.findRequiredViewAsType(source, R.id.tv_send_adress, "field 'tvSendAdress'", TextView.class);
        target.tvReceiveFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_receive_factory_name, "field 'tvReceiveFactoryName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_receive_address_node, "field 'ivReceiveAddressNode' and method 'onViewClicked'");
        target.ivReceiveAddressNode = Utils.castView(view2, R.id.iv_receive_address_node, "field 'ivReceiveAddressNode'", ImageView.class);
        view2131296847 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
        target.tvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile, "field 'tvReceiveMobile'", TextView.class);
        target.tvReceiveAdress = Utils.findRequiredViewAsType(source, R.id.tv_receive_adress, "field 'tvReceiveAdress'", TextView.class);
        target.tvPayby = Utils.findRequiredViewAsType(source, R.id.tv_payby, "field 'tvPayby'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_payby, "field 'llPayby' and method 'onViewClicked'");
        target.llPayby = Utils.castView(view3, R.id.ll_payby, "field 'llPayby'", LinearLayout.class);
        view2131296968 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // et_payment is an EditText but is still bound for clicks, so taps on the field are routed
        // to onViewClicked too.
        View view4 = Utils.findRequiredView(source, R.id.et_payment, "field 'etPayment' and method 'onViewClicked'");
        target.etPayment = Utils.castView(view4, R.id.et_payment, "field 'etPayment'", EditText.class);
        view2131296655 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine' and method 'onViewClicked'");
        target.llLine = Utils.castView(view5, R.id.ll_line, "field 'llLine'", LinearLayout.class);
        view2131296952 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRagularBus = Utils.findRequiredViewAsType(source, R.id.tv_ragular_bus, "field 'tvRagularBus'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_ragular_bus, "field 'llRagularBus' and method 'onViewClicked'");
        target.llRagularBus = Utils.castView(view6, R.id.ll_ragular_bus, "field 'llRagularBus'", LinearLayout.class);
        view2131296976 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like et_payment, et_num is an input field whose taps are also sent to onViewClicked.
        View view7 = Utils.findRequiredView(source, R.id.et_num, "field 'etNum' and method 'onViewClicked'");
        target.etNum = Utils.castView(view7, R.id.et_num, "field 'etNum'", EditText.class);
        view2131296652 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to et_remark get no listener; making one clickable needs a stored
        // view field, a listener here and matching cleanup in unbind.
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
        target.etInsurance = Utils.findRequiredViewAsType(source, R.id.et_insurance, "field 'etInsurance'", EditText.class);
        target.tvSelectpackage = Utils.findRequiredViewAsType(source, R.id.tv_selectpackage, "field 'tvSelectpackage'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
        target.etTotalPay = Utils.findRequiredViewAsType(source, R.id.et_total_pay, "field 'etTotalPay'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // The submit button shares onViewClicked with the row and field taps above.
        View view8 = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view8, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131297565 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        View view9 = Utils.findRequiredView(source, R.id.ll_Logistics, "field 'llLogistics' and method 'onViewClicked'");
        target.llLogistics = Utils.castView(view9, R.id.ll_Logistics, "field 'llLogistics'", LinearLayout.class);
        view2131296909 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads target into a local and clears the field before anything else, so a repeated call
     * fails fast instead of working on fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateGoodsOrderActivity target = this.target;
        // Throws IllegalStateException on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field bound in the constructor so the activity keeps no references to its
        // views after unbinding.
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.tvSendFactoryName = null;
        target.ivSendAddressNode = null;
        target.tvSendName = null;
        target.tvSendMobile = null;
        target.tvSendAdress = null;
        target.tvReceiveFactoryName = null;
        target.ivReceiveAddressNode = null;
        target.tvReceiveName = null;
        target.tvReceiveMobile = null;
        target.tvReceiveAdress = null;
        target.tvPayby = null;
        target.llPayby = null;
        target.etPayment = null;
        target.tvLine = null;
        target.llLine = null;
        target.tvRagularBus = null;
        target.llRagularBus = null;
        target.etNum = null;
        target.llNum = null;
        target.etFreight = null;
        target.etInsurance = null;
        target.tvSelectpackage = null;
        target.tvBalance = null;
        target.llPackage = null;
        target.etTotalPay = null;
        target.etRemark = null;
        target.tvSubmit = null;
        target.tvLogistics = null;
        target.llLogistics = null;

        // Detaching each listener drops the reference its anonymous class holds to target; each
        // stored view is then nulled so this binding holds no views either.
        view2131296851.setOnClickListener(null);
        view2131296851 = null;
        view2131296847.setOnClickListener(null);
        view2131296847 = null;
        view2131296968.setOnClickListener(null);
        view2131296968 = null;
        view2131296655.setOnClickListener(null);
        view2131296655 = null;
        view2131296952.setOnClickListener(null);
        view2131296952 = null;
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
    }
}
