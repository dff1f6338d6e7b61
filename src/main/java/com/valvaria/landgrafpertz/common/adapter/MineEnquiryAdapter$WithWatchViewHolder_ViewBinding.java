/*
 * Binds the six text views of the countdown row holder from an inflated row and releases them on
 * unbind. These are the five texts shared with the plain row plus the remaining-time text. Fields
 * are usable only between construction and the single allowed unbind.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class MineEnquiryAdapter$WithWatchViewHolder_ViewBinding implements Unbinder {
  private MineEnquiryAdapter.WithWatchViewHolder target;

  @UiThread
  public MineEnquiryAdapter$WithWatchViewHolder_ViewBinding(
      MineEnquiryAdapter.WithWatchViewHolder target, View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'stateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'timeTv'", TextView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brandNameTv'", TextView.class);
    target.platmNameTv = Utils.findRequiredViewAsType(source, R.id.tv_platm_name, "field 'platmNameTv'", TextView.class);
    target.inforTV = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'inforTV'", TextView.class);
    // A missing tv_watch throws here at bind time, like every other id in this class, instead of
    // failing later when the countdown writes to it.
    target.watchTV = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'watchTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEnquiryAdapter.WithWatchViewHolder target = this.target;
    // Nulling target first makes any repeated unbind call throw. The nulled fields then drop the
    // holder's references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.timeTv = null;
    target.brandNameTv = null;
    target.platmNameTv = null;
    target.inforTV = null;
    target.watchTV = null;
  }
}
