/*
 * Fills the four TextView fields of a client statistics row holder from its item view by id, and
 * clears them on unbind.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class ClientStatisAdatper$ViewHolder_ViewBinding implements Unbinder {
  private ClientStatisAdatper.ViewHolder target;

  @UiThread
  public ClientStatisAdatper$ViewHolder_ViewBinding(ClientStatisAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a TextView with this id in the row; the quoted field name is used in
    // the error if it is missing.
    target.customerTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_customerTitle, "field 'customerTitleTv'", TextView.class);
    target.answerSumTv = Utils.findRequiredViewAsType(source, R.id.tv_answerSum, "field 'answerSumTv'", TextView.class);
    target.askForPriceSumTv = Utils.findRequiredViewAsType(source, R.id.tv_askForPriceSum, "field 'askForPriceSumTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'orderMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientStatisAdatper.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerTitleTv = null;
    target.answerSumTv = null;
    target.askForPriceSumTv = null;
    target.orderMoneyTv = null;
  }
}
