/*
 * Fills the eight text fields of one order row holder by looking up their ids inside the row view.
 * It is created when the holder calls ButterKnife.bind, and unbind sets every field back to null.
 */
package com.valvaria.landgrafpertz.modules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class OrderRcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderRcAdapter.ViewHolder target;

  @UiThread
  public OrderRcAdapter$ViewHolder_ViewBinding(OrderRcAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.goodNumTv = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'goodNumTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'orderMoneyTv'", TextView.class);
    // The tv_creat_time view is stored in the field tvDate.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvDate'", TextView.class);
    target.invoiceTv = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'invoiceTv'", TextView.class);
    target.platmNameTv = Utils.findRequiredViewAsType(source, R.id.tv_platm_name, "field 'platmNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRcAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderSn = null;
    target.tvOrderStatus = null;
    target.tvPersonName = null;
    target.goodNumTv = null;
    target.orderMoneyTv = null;
    target.tvDate = null;
    target.invoiceTv = null;
    target.platmNameTv = null;
  }
}
