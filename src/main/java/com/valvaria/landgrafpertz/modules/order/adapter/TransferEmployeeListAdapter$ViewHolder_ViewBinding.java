/*
 * Binds the eight TextViews of TransferEmployeeListAdapter.ViewHolder to the children of an order
 * row, looked up by id, and clears them on unbind. The constructor fails on any missing or
 * mistyped view. unbind nulls the target first, so a second call throws instead of touching the
 * holder.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class TransferEmployeeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null after unbind.
   */
  private TransferEmployeeListAdapter.ViewHolder target;

  @UiThread
  public TransferEmployeeListAdapter$ViewHolder_ViewBinding(
      TransferEmployeeListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.goodNumTv = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'goodNumTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'orderMoneyTv'", TextView.class);
    // The field tvDate maps to the id tv_creat_time. Field and id names differ here, so trace this
    // view by its id.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvDate'", TextView.class);
    target.invoiceTv = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'invoiceTv'", TextView.class);
    target.platmNameTv = Utils.findRequiredViewAsType(source, R.id.tv_platm_name, "field 'platmNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferEmployeeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so these fields no longer keep the row's views alive.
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
