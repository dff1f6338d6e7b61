/*
 * Assigns a status row's name text and its container layout to the holder by id, and throws if
 * either view is missing or of the wrong type. unbind nulls both fields and throws if called a
 * second time.
 */
package com.valvaria.landgrafpertz.modules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class OrderStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderStatusAdapter.ViewHolder target;

  @UiThread
  public OrderStatusAdapter$ViewHolder_ViewBinding(OrderStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    // The container is bound even though the adapter only writes to the name text.
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusName = null;
    target.llOrderStatus = null;
  }
}
