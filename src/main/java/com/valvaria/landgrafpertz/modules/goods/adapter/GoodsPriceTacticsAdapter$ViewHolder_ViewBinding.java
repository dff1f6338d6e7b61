/*
 * Connects the six view fields of GoodsPriceTacticsAdapter.ViewHolder (name, added price, price
 * label, price input, order switch and minimum quantity input) to the views with matching ids, and
 * clears them again on unbind. All lookups happen in the constructor, so every field is set before
 * the adapter binds any data. The binding can be undone only once.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GoodsPriceTacticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsPriceTacticsAdapter.ViewHolder target;

  @UiThread
  public GoodsPriceTacticsAdapter$ViewHolder_ViewBinding(GoodsPriceTacticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_addPrice, "field 'tvAddPrice'", TextView.class);
    target.priceNameTV = Utils.findRequiredViewAsType(source, R.id.price_name, "field 'priceNameTV'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // Looked up as Switch, so the layout must use that widget for switch_can_order or the lookup
    // throws.
    target.switchCanOrder = Utils.findRequiredViewAsType(source, R.id.switch_can_order, "field 'switchCanOrder'", Switch.class);
    target.etStartOrderNum = Utils.findRequiredViewAsType(source, R.id.et_start_order_num, "field 'etStartOrderNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPriceTacticsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.tvAddPrice = null;
    target.priceNameTV = null;
    target.etPrice = null;
    target.switchCanOrder = null;
    target.etStartOrderNum = null;
  }
}
