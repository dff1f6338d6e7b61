/*
 * Binds the four TextViews of a StaffStatisAdatper.ViewHolder row (employee name, answer sum,
 * average time and order money) from their ids in the source view, and nulls all four again on
 * unbind.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class StaffStatisAdatper$ViewHolder_ViewBinding implements Unbinder {
  private StaffStatisAdatper.ViewHolder target;

  @UiThread
  public StaffStatisAdatper$ViewHolder_ViewBinding(StaffStatisAdatper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row view missing any of the four ids fails in the constructor.
    target.employeeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_employeeName, "field 'employeeNameTv'", TextView.class);
    target.answerSumTv = Utils.findRequiredViewAsType(source, R.id.tv_answerSum, "field 'answerSumTv'", TextView.class);
    target.avgTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_avgTime, "field 'avgTimeTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'orderMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffStatisAdatper.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeeNameTv = null;
    target.answerSumTv = null;
    target.avgTimeTv = null;
    target.orderMoneyTv = null;
  }
}
