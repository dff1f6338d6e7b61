/*
 * Connects the six view fields of GoodListAdapter.ViewHolder to the views with matching ids in a
 * goods row, and clears them again on unbind. All lookups run in the constructor, so a holder is
 * fully populated before the adapter's onBindViewHolder touches any field. unbind works only once
 * per binding.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodListAdapter.ViewHolder target;

  @UiThread
  public GoodListAdapter$ViewHolder_ViewBinding(GoodListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field that failed.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ImageView.class);
    target.SN = Utils.findRequiredViewAsType(source, R.id.tv_SN, "field 'SN'", TextView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'Name'", TextView.class);
    target.goodsnumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsnumber, "field 'goodsnumber'", TextView.class);
    target.goodsState = Utils.findRequiredViewAsType(source, R.id.tv_goodsstate, "field 'goodsState'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind twice throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.SN = null;
    target.Name = null;
    target.goodsnumber = null;
    target.goodsState = null;
    target.price = null;
  }
}
