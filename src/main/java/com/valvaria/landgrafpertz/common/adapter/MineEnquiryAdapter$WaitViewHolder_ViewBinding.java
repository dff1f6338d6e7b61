/*
 * Wires the five text views of a plain status row holder to the matching views of an inflated row,
 * looked up by resource id. It clears them again on unbind. The constructor must run before the
 * holder reads its fields, and unbind may run only once per instance.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class MineEnquiryAdapter$WaitViewHolder_ViewBinding implements Unbinder {
  private MineEnquiryAdapter.WaitViewHolder target;

  @UiThread
  public MineEnquiryAdapter$WaitViewHolder_ViewBinding(MineEnquiryAdapter.WaitViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or is not a TextView, so the row layout
    // must contain all five ids.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'stateTv'", TextView.class);
    target.platmNameTv = Utils.findRequiredViewAsType(source, R.id.tv_platm_name, "field 'platmNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'timeTv'", TextView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brandNameTv'", TextView.class);
    target.inforTV = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'inforTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEnquiryAdapter.WaitViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.platmNameTv = null;
    target.timeTv = null;
    target.brandNameTv = null;
    target.inforTV = null;
  }
}
