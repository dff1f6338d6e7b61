/*
 * Fills the four TextView fields of a BrandRepMsgAdapter.ViewHolder from its item view by id, and
 * sets them back to null on unbind.
 */
package com.solderel.epc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class BrandRepMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandRepMsgAdapter.ViewHolder target;

  @UiThread
  public BrandRepMsgAdapter$ViewHolder_ViewBinding(BrandRepMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A layout without one of these ids, or with the wrong view type, makes the lookup throw with
    // the quoted field name.
    target.s4PriceTv = Utils.findRequiredViewAsType(source, R.id.tv_4s_price, "field 's4PriceTv'", TextView.class);
    target.oeTv = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'oeTv'", TextView.class);
    target.factoryNameTv = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'factoryNameTv'", TextView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brandNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandRepMsgAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s4PriceTv = null;
    target.oeTv = null;
    target.factoryNameTv = null;
    target.brandNameTv = null;
  }
}
