/*
 * Finds the three text views of a SubGoodsStatisAdatper.ViewHolder in the row and assigns them to
 * its fields, and unbind nulls them again. Calling unbind a second time throws.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SubGoodsStatisAdatper$ViewHolder_ViewBinding implements Unbinder {
  private SubGoodsStatisAdatper.ViewHolder target;

  @UiThread
  public SubGoodsStatisAdatper$ViewHolder_ViewBinding(SubGoodsStatisAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView.
    target.qualityFromTv = Utils.findRequiredViewAsType(source, R.id.tv_qualityFrom, "field 'qualityFromTv'", TextView.class);
    target.tv_amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amountTv'", TextView.class);
    target.askForPriceSumTv = Utils.findRequiredViewAsType(source, R.id.tv_askForPriceSum, "field 'askForPriceSumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubGoodsStatisAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw.
    this.target = null;

    target.qualityFromTv = null;
    target.tv_amountTv = null;
    target.askForPriceSumTv = null;
  }
}
