/*
 * Fills the eight TextView fields of a chat store enquiry row holder from its item view by id, and
 * sets them all back to null on unbind.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class ChatStoreEnquiryAdatper$ViewHolder_ViewBinding implements Unbinder {
  private ChatStoreEnquiryAdatper.ViewHolder target;

  @UiThread
  public ChatStoreEnquiryAdatper$ViewHolder_ViewBinding(ChatStoreEnquiryAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row layout as a TextView, or the lookup fails with a message
    // naming the quoted field.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.tvCarModule = Utils.findRequiredViewAsType(source, R.id.tv_car_module, "field 'tvCarModule'", TextView.class);
    target.OETv = Utils.findRequiredViewAsType(source, R.id.OE_Tv, "field 'OETv'", TextView.class);
    target.goodNameNumberTV = Utils.findRequiredViewAsType(source, R.id.good_name_numberTV, "field 'goodNameNumberTV'", TextView.class);
    target.enquirySnTv = Utils.findRequiredViewAsType(source, R.id.enquirySnTv, "field 'enquirySnTv'", TextView.class);
    target.reportPriceTV = Utils.findRequiredViewAsType(source, R.id.report_priceTV, "field 'reportPriceTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatStoreEnquiryAdatper.ViewHolder target = this.target;
    // The binding can be cleared only once; target is nulled here, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.dateTv = null;
    target.nameTv = null;
    target.tvCarModule = null;
    target.OETv = null;
    target.goodNameNumberTV = null;
    target.enquirySnTv = null;
    target.reportPriceTV = null;
  }
}
