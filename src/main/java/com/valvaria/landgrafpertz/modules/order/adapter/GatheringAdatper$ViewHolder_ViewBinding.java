/*
 * Fills the seven text fields of a payment row holder (payment serial, order serial, add time,
 * confirm time, amount, payment method and state) from a row view and clears them on unbind. Each
 * lookup is required, so a row layout without one of these ids makes construction throw.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GatheringAdatper$ViewHolder_ViewBinding implements Unbinder {
    private GatheringAdatper.ViewHolder target;

    @UiThread
    public GatheringAdatper$ViewHolder_ViewBinding(GatheringAdatper.ViewHolder target, View source) {
        this.target = target;

        // The error text names the field, so a missing view id shows up in the exception.
        target.zfbSnTV = Utils.findRequiredViewAsType(source, R.id.tv_zfb_sn, "field 'zfbSnTV'", TextView.class);
        target.orderSnTV = Utils.findRequiredViewAsType(source, R.id.tv_orderSn, "field 'orderSnTV'", TextView.class);
        target.addTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'addTimeTV'", TextView.class);
        target.confirmTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'confirmTimeTV'", TextView.class);
        target.pay_moneyTV = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'pay_moneyTV'", TextView.class);
        target.paymentTV = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'paymentTV'", TextView.class);
        target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GatheringAdatper.ViewHolder target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zfbSnTV = null;
        target.orderSnTV = null;
        target.addTimeTV = null;
        target.confirmTimeTV = null;
        target.pay_moneyTV = null;
        target.paymentTV = null;
        target.stateTV = null;
    }
}
