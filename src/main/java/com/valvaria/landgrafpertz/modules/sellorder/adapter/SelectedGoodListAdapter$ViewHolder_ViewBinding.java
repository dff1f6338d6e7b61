/*
 * Looks up the goods row's eight views by id, casts each one to the type its field declares, and
 * stores them in the list holder; unbind sets all eight fields back to null. Every lookup is
 * required, so a row layout that lacks one of these ids fails as soon as the holder is built.
 */
package com.valvaria.landgrafpertz.modules.sellorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.AmountView;

public class SelectedGoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedGoodListAdapter.ViewHolder target;

  @UiThread
  public SelectedGoodListAdapter$ViewHolder_ViewBinding(SelectedGoodListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The found view is checked against AmountView.class, so the layout must use that widget under
    // this id.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ImageView.class);
    target.OETV = Utils.findRequiredViewAsType(source, R.id.tv_goods_OE, "field 'OETV'", TextView.class);
    target.SN = Utils.findRequiredViewAsType(source, R.id.tv_SN, "field 'SN'", TextView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'Name'", TextView.class);
    target.goodsnumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsnumber, "field 'goodsnumber'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedGoodListAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountView = null;
    target.mainView = null;
    target.OETV = null;
    target.SN = null;
    target.Name = null;
    target.goodsnumber = null;
    target.price = null;
    target.stateTV = null;
  }
}
