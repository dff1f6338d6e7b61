/*
 * Looks up the cart row's nine views by id, including the delete image, and stores them in the
 * cart holder. unbind sets all nine fields back to null and forgets the holder. Each lookup is
 * required and typed, so a layout that lacks one of these ids, or uses another view class for one,
 * fails when the holder is built.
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

public class SelectedGoodShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedGoodShopCarAdapter.ViewHolder target;

  @UiThread
  public SelectedGoodShopCarAdapter$ViewHolder_ViewBinding(
      SelectedGoodShopCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // The delete image must be an ImageView under this id, because the adapter attaches the delete
    // click handler to it.
    target.delIV = Utils.findRequiredViewAsType(source, R.id.iv_delIV, "field 'delIV'", ImageView.class);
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
    SelectedGoodShopCarAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delIV = null;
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
