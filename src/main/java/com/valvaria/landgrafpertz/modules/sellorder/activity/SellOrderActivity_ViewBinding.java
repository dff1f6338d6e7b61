/*
 * Connects SellOrderActivity to its layout. The constructor finds every required view under a root
 * view, assigns it to the activity's fields, and wires debounced click listeners to eight activity
 * handlers. A view that is both a field and a click target is found once with findRequiredView and
 * then typed with castView, so one lookup serves both roles. The eight clickable views are
 * remembered in this object so that unbind can detach them. Unbind must run once, after binding,
 * and it nulls both the activity's fields and these references.
 */
package com.valvaria.landgrafpertz.modules.sellorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SellOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses a null value to reject a second
     * call.
     */
    private SellOrderActivity target;

    /**
     * The eight views that carry listeners. receiveTimeLl is referenced only by view2131755714,
     * because the activity has no field for it.
     */
    private View view2131755702;
    private View view2131755712;
    private View view2131755444;
    private View view2131755453;
    private View view2131755718;
    private View view2131755719;
    private View view2131755713;
    private View view2131755714;

    @UiThread
    public SellOrderActivity_ViewBinding(SellOrderActivity target) {
        // Searches from the window's decor view, so the content view must already be set;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellOrderActivity_ViewBinding(final SellOrderActivity target, View source) {
        this.target = target;

        View view;
        // Every findRequiredViewAsType throws an IllegalStateException that quotes the field name
        // when the id is missing or the view has another class, so a layout mismatch surfaces at
        // bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
        target.tvClientMobile = Utils.findRequiredViewAsType(source, R.id.tv_client_mobile, "field 'tvClientMobile'", TextView.class);
        target.tvClientAdress = Utils.findRequiredViewAsType(source, R.id.tv_client_adress, "field 'tvClientAdress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onViewClicked'");
        // castView checks the view already found against RelativeLayout and throws, naming
        // 'rlClient', on a mismatch. The uncast view is what gets stored for unbind.
        target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
        view2131755702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This click calls the no-argument onViewClicked overload, while tv_scan and
                // tv_add_good call onViewClicked(View). Both signatures must exist on the
                // activity, and this handler cannot see which view was clicked.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
        target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
        view2131755444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // tv_scan and tv_add_good share this handler, so it has to branch on the clicked
                // view to act differently for each.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_good, "field 'tvAddGood' and method 'onViewClicked'");
        target.tvAddGood = Utils.castView(view, R.id.tv_add_good, "field 'tvAddGood'", TextView.class);
        view2131755453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        // et_good_total_money and et_sui_money are looked up as TextView, unlike et_carriage and
        // et_youhui, which are EditText. The activity fields for these two must therefore accept a
        // TextView.
        target.etGoodTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_good_total_money, "field 'etGoodTotalMoney'", TextView.class);
        target.etCarriage = Utils.findRequiredViewAsType(source, R.id.et_carriage, "field 'etCarriage'", EditText.class);
        target.etYouhui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'etYouhui'", EditText.class);
        target.etSuiMoney = Utils.findRequiredViewAsType(source, R.id.et_sui_money, "field 'etSuiMoney'", TextView.class);
        target.orderTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'orderTotalMoneyTv'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.LLshuifei = Utils.findRequiredViewAsType(source, R.id.ll_shuifei, "field 'LLshuifei'", LinearLayout.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        // ll_ragular_bus is stored as a LinearLayout field, and its click goes to oninvoiceClicked
        // with no arguments.
        view = Utils.findRequiredView(source, R.id.ll_ragular_bus, "field 'llRagularBus' and method 'oninvoiceClicked'");
        target.llRagularBus = Utils.castView(view, R.id.ll_ragular_bus, "field 'llRagularBus'", LinearLayout.class);
        view2131755718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.oninvoiceClicked();
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // tvSubmit forwards to onSubmitClicked. Through the debouncing listener, a rapid second
        // tap is dropped and does not trigger a second call.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onSubmitClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131755719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitClicked();
            }
        });
        target.tvAvailablebal = Utils.findRequiredViewAsType(source, R.id.tv_availablebal, "field 'tvAvailablebal'", TextView.class);
        // ll_select_client_defult forwards to onclientDefultlicked, which is separate from the
        // rl_client handler even though both are in the client area of the layout.
        view = Utils.findRequiredView(source, R.id.ll_select_client_defult, "field 'llSelectClientDefult' and method 'onclientDefultlicked'");
        target.llSelectClientDefult = Utils.castView(view, R.id.ll_select_client_defult, "field 'llSelectClientDefult'", LinearLayout.class);
        view2131755712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclientDefultlicked();
            }
        });
        target.receiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receiveTimeTv, "field 'receiveTimeTv'", TextView.class);
        // rl_payment becomes both the rlPayment field and the trigger for onPaymentClicked, while
        // tv_payment bound above is only a field.
        view = Utils.findRequiredView(source, R.id.rl_payment, "field 'rlPayment' and method 'onPaymentClicked'");
        target.rlPayment = Utils.castView(view, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
        view2131755713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPaymentClicked();
            }
        });
        // receiveTimeLl is looked up only to attach onReceiveTimeLlClicked; no activity field
        // receives it.
        view = Utils.findRequiredView(source, R.id.receiveTimeLl, "method 'onReceiveTimeLlClicked'");
        view2131755714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReceiveTimeLlClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy and clears this.target first, so a repeated unbind throws
        // IllegalStateException instead of acting on a stale activity.
        SellOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every activity field means the activity must not touch these views after unbind,
        // or it gets a NullPointerException.
        target.mToolbar = null;
        target.tvShopName = null;
        target.tvClientName = null;
        target.tvClientMobile = null;
        target.tvClientAdress = null;
        target.rlClient = null;
        target.tvScan = null;
        target.tvAddGood = null;
        target.mRecycleView = null;
        target.etGoodTotalMoney = null;
        target.etCarriage = null;
        target.etYouhui = null;
        target.etSuiMoney = null;
        target.orderTotalMoneyTv = null;
        target.tvPayment = null;
        target.LLshuifei = null;
        target.tvInvoice = null;
        target.llRagularBus = null;
        target.etRemark = null;
        target.tvSubmit = null;
        target.tvAvailablebal = null;
        target.llSelectClientDefult = null;
        target.receiveTimeTv = null;
        target.rlPayment = null;

        // Listeners are removed in a different order than they were set, which is harmless because
        // each pair touches only its own view. None of the eight references can be null here,
        // because the constructor throws before returning if any lookup fails.
        view2131755702.setOnClickListener(null);
        view2131755702 = null;
        view2131755444.setOnClickListener(null);
        view2131755444 = null;
        view2131755453.setOnClickListener(null);
        view2131755453 = null;
        view2131755718.setOnClickListener(null);
        view2131755718 = null;
        view2131755719.setOnClickListener(null);
        view2131755719 = null;
        view2131755712.setOnClickListener(null);
        view2131755712 = null;
        view2131755713.setOnClickListener(null);
        view2131755713 = null;
        // receiveTimeLl is released only here, since no activity field refers to it.
        view2131755714.setOnClickListener(null);
        view2131755714 = null;
    }
}
