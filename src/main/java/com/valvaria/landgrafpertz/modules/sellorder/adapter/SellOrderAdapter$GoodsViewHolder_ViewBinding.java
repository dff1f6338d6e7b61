/*
 * Looks up each view of a sell-order goods row by its layout id and stores it in the matching
 * field of a SellOrderAdapter.GoodsViewHolder, then clears those fields again on unbind. The
 * constructor must run before any of those fields is read. unbind may run only once, since a
 * second call finds target already null and throws.
 */
package com.valvaria.landgrafpertz.modules.sellorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.AmountView;

/**
 * SellOrderAdapter-ViewHolder
 */
public class SellOrderAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind; null afterwards marks the binding as cleared.
   */
  private SellOrderAdapter.GoodsViewHolder target;

  @UiThread
  public SellOrderAdapter$GoodsViewHolder_ViewBinding(SellOrderAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change fails at bind time instead of leaving a null
    // field.
    target.mainIv = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainIv'", ImageView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.delTV = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'delTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.productCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'productCodeTV'", TextView.class);
    target.selfCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_self_code, "field 'selfCodeTV'", TextView.class);
    target.oETV = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'oETV'", TextView.class);
    target.inventoryTv = Utils.findRequiredViewAsType(source, R.id.inventoryTv, "field 'inventoryTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'remarkEt'", EditText.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.priceET = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'priceET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above instead of running
    // again.
    this.target = null;

    target.mainIv = null;
    target.amountView = null;
    target.delTV = null;
    target.nameTV = null;
    target.productCodeTV = null;
    target.selfCodeTV = null;
    target.oETV = null;
    target.inventoryTv = null;
    target.remarkEt = null;
    target.tv_edit = null;
    target.priceET = null;
  }
}
