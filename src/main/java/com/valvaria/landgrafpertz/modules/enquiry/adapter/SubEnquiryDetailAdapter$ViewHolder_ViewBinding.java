/*
 * Finds the five row views of a SubEnquiryDetailAdapter.ViewHolder inside the inflated row and
 * stores them in the holder's fields, and unbind clears those fields again. The constructor has to
 * run before any of those fields is read, and unbind may be called only once per binding.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SubEnquiryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how it detects a second
   * call.
   */
  private SubEnquiryDetailAdapter.ViewHolder target;

  @UiThread
  public SubEnquiryDetailAdapter$ViewHolder_ViewBinding(SubEnquiryDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout or
    // the view is not a TextView, so a layout change that drops or retypes one of these ids fails
    // here rather than later as a null field.
    target.sourceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'sourceNameTv'", TextView.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'delIv'", ImageView.class);
    target.zhibaoTv = Utils.findRequiredViewAsType(source, R.id.tv_zhibao, "field 'zhibaoTv'", TextView.class);
    target.reportPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_reportPrice, "field 'reportPriceTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubEnquiryDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceNameTv = null;
    target.delIv = null;
    target.zhibaoTv = null;
    target.reportPriceTv = null;
    target.remarkTv = null;
  }
}
