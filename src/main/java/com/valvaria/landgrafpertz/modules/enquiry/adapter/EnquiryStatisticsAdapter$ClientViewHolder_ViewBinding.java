/*
 * Sets and clears the nameTv field of an EnquiryStatisticsAdapter.ClientViewHolder: the
 * constructor fills it from the tv_name view under source, and unbind sets it back to null.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class EnquiryStatisticsAdapter$ClientViewHolder_ViewBinding implements Unbinder {
  private EnquiryStatisticsAdapter.ClientViewHolder target;

  @UiThread
  public EnquiryStatisticsAdapter$ClientViewHolder_ViewBinding(EnquiryStatisticsAdapter.ClientViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required, so a source view lacking a TextView with id tv_name fails here
    // instead of leaving nameTv null.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryStatisticsAdapter.ClientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
