/*
 * Wires a SendReceiveAdapter.ViewHolder's seven view fields to the matching children of its
 * inflated row, and later releases them. The constructor looks up each view by resource id and
 * casts it, failing if a view is absent or of the wrong type. unbind clears the same fields and
 * may run only once per binding.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SendReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private SendReceiveAdapter.ViewHolder target;

  @UiThread
  public SendReceiveAdapter$ViewHolder_ViewBinding(SendReceiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the named class. The
    // quoted field text only names the field in that error.
    target.sendOrderSnTv = Utils.findRequiredViewAsType(source, R.id.tv_orderSn, "field 'sendOrderSnTv'", TextView.class);
    target.order_timeTV = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'order_timeTV'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.sendPersonTV = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'sendPersonTV'", TextView.class);
    target.deiveTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_deive_time, "field 'deiveTimeTV'", TextView.class);
    target.deiveCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_deive_company, "field 'deiveCompanyTV'", TextView.class);
    target.deiveSnTV = Utils.findRequiredViewAsType(source, R.id.tv_deive_sn, "field 'deiveSnTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendReceiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the null check above.
    this.target = null;

    target.sendOrderSnTv = null;
    target.order_timeTV = null;
    target.mRecycleView = null;
    target.sendPersonTV = null;
    target.deiveTimeTV = null;
    target.deiveCompanyTV = null;
    target.deiveSnTV = null;
  }
}
