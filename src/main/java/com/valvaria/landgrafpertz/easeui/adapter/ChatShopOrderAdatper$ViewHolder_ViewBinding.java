/*
 * Fills the seven view fields of a ChatShopOrderAdatper.ViewHolder from that row's item view, and
 * nulls them on unbind. The holder's constructor starts the binding through ButterKnife.bind with
 * its own item view. The binding keeps the holder as its target until unbind, which may be called
 * only once.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class ChatShopOrderAdatper$ViewHolder_ViewBinding implements Unbinder {
  private ChatShopOrderAdatper.ViewHolder target;

  @UiThread
  public ChatShopOrderAdatper$ViewHolder_ViewBinding(ChatShopOrderAdatper.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can reach the same fields later, and a null here marks the
    // binding as already cleared.
    this.target = target;

    // Each lookup searches only the row view passed in, so every id must exist in
    // item_chat_shop_order with the stated type. Otherwise binding throws at once, rather than
    // failing later with a NullPointerException in onBindViewHolder.
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.orderStateTv, "field 'orderStateTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.orderSnTv, "field 'orderSnTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatShopOrderAdatper.ViewHolder target = this.target;
    // A repeated unbind finds the null stored below and fails loudly instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStateTv = null;
    target.picIv = null;
    target.nameTv = null;
    target.numberTv = null;
    target.amountTv = null;
    target.orderSnTv = null;
    target.dateTv = null;
  }
}
