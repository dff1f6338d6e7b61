/*
 * Fills the nameTv field of an EnquiryStatisticsAdapter.GooodViewHolder with the tv_name TextView
 * from the row view and releases it on unbind; every row layout that adapter inflates passes
 * through this binding, since it only ever builds GooodViewHolder.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class EnquiryStatisticsAdapter$GooodViewHolder_ViewBinding implements Unbinder {
  private EnquiryStatisticsAdapter.GooodViewHolder target;

  @UiThread
  public EnquiryStatisticsAdapter$GooodViewHolder_ViewBinding(EnquiryStatisticsAdapter.GooodViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryStatisticsAdapter.GooodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch the holder again.
    this.target = null;

    target.nameTv = null;
  }
}
