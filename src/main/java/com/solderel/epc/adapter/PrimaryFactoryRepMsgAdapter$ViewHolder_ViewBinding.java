/*
 * Binds the four text views of a PrimaryFactoryRepMsgAdapter row into its ViewHolder: 4S price, OE
 * code, factory name and brand. On unbind it clears them again. The constructor resolves each view
 * by id and casts it to TextView. unbind drops the holder reference first, so a second call throws
 * instead of clearing twice.
 */
package com.solderel.epc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class PrimaryFactoryRepMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrimaryFactoryRepMsgAdapter.ViewHolder target;

  @UiThread
  public PrimaryFactoryRepMsgAdapter$ViewHolder_ViewBinding(
      PrimaryFactoryRepMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // A row layout without one of these ids, or with a non-TextView under it, fails here with an
    // error naming the field.
    target.s4PriceTv = Utils.findRequiredViewAsType(source, R.id.tv_4s_price, "field 's4PriceTv'", TextView.class);
    target.oeTv = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'oeTv'", TextView.class);
    target.factoryNameTv = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'factoryNameTv'", TextView.class);
    target.brand_name_tv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brand_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimaryFactoryRepMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s4PriceTv = null;
    target.oeTv = null;
    target.factoryNameTv = null;
    target.brand_name_tv = null;
  }
}
