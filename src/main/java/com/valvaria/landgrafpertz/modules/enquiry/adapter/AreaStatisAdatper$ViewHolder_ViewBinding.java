/*
 * Fills the five TextView fields of an area statistics row holder from its item view by id, and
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

public class AreaStatisAdatper$ViewHolder_ViewBinding implements Unbinder {
  private AreaStatisAdatper.ViewHolder target;

  @UiThread
  public AreaStatisAdatper$ViewHolder_ViewBinding(AreaStatisAdatper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type in the row; the quoted field name appears
    // in the failure message.
    target.lineNameTv = Utils.findRequiredViewAsType(source, R.id.tv_lineName, "field 'lineNameTv'", TextView.class);
    target.answerSumTv = Utils.findRequiredViewAsType(source, R.id.tv_answerSum, "field 'answerSumTv'", TextView.class);
    target.askForPriceSumTv = Utils.findRequiredViewAsType(source, R.id.tv_askForPriceSum, "field 'askForPriceSumTv'", TextView.class);
    target.customerSumTv = Utils.findRequiredViewAsType(source, R.id.tv_customerSum, "field 'customerSumTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'orderMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaStatisAdatper.ViewHolder target = this.target;
    // Unbind can run once per binding; after it the holder's fields are null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineNameTv = null;
    target.answerSumTv = null;
    target.askForPriceSumTv = null;
    target.customerSumTv = null;
    target.orderMoneyTv = null;
  }
}
