/*
 * Finds the single ImageView of a SubSubEnquiryDetailAdapter.ViewHolder by the iv_show id and
 * stores it in showIM. unbind sets that field back to null and throws if called twice.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SubSubEnquiryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubSubEnquiryDetailAdapter.ViewHolder target;

  @UiThread
  public SubSubEnquiryDetailAdapter$ViewHolder_ViewBinding(
      SubSubEnquiryDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming showIM, if the row has no iv_show view or that view is not an ImageView.
    target.showIM = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'showIM'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubSubEnquiryDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showIM = null;
  }
}
