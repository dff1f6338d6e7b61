/*
 * Connects the activity's view fields to the views in its layout and sends taps on the enquiry
 * hint row and the store row to onViewClicked. The constructor looks up each view by id and throws
 * when a required view is missing or has the wrong type. unbind clears every field and both click
 * listeners, and may run only once.
 */
package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class HistoryReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HistoryReportDetailActivity target;

  /**
   * Holds the enquiry hint row so unbind can remove its click listener.
   */
  private View view2131296939;

  /**
   * Holds the store row for the same reason.
   */
  private View view2131296997;

  @UiThread
  public HistoryReportDetailActivity_ViewBinding(HistoryReportDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryReportDetailActivity_ViewBinding(final HistoryReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCtime'", TextView.class);
    target.ImTv = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'ImTv'", TextView.class);
    // The row is fetched as a plain View so that one reference can be cast into the field, kept
    // for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_enquiry_hint, "field 'llEnquiryHint' and method 'onViewClicked'");
    target.llEnquiryHint = Utils.castView(view, R.id.ll_enquiry_hint, "field 'llEnquiryHint'", RelativeLayout.class);
    view2131296939 = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnquiryId = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_id, "field 'tvEnquiryId'", TextView.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvModelInfo = Utils.findRequiredViewAsType(source, R.id.tv_model_info, "field 'tvModelInfo'", TextView.class);
    target.tvCarJiaNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_jia_number, "field 'tvCarJiaNumber'", TextView.class);
    target.plateTv = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'plateTv'", TextView.class);
    target.store_informTv = Utils.findRequiredViewAsType(source, R.id.tv_store_inform, "field 'store_informTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_inform, "field 'llStoreInform' and method 'onViewClicked'");
    target.llStoreInform = Utils.castView(view, R.id.ll_store_inform, "field 'llStoreInform'", LinearLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcEnquiryParts = Utils.findRequiredViewAsType(source, R.id.rc_enquiry_parts, "field 'rcEnquiryParts'", RecyclerView.class);
    target.totalPartTv = Utils.findRequiredViewAsType(source, R.id.tv_total_part, "field 'totalPartTv'", TextView.class);
    target.isInvoiceTv = Utils.findRequiredViewAsType(source, R.id.isInvoiceTv, "field 'isInvoiceTv'", TextView.class);
  }

  /**
   * A second call throws because the first sets target to null. Nulling the fields lets the
   * activity release its views, and clearing the listeners stops the views from holding on to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvState = null;
    target.tvCtime = null;
    target.ImTv = null;
    target.llEnquiryHint = null;
    target.tvEnquiryId = null;
    target.ivCarIcon = null;
    target.tvBrandName = null;
    target.tvModelInfo = null;
    target.tvCarJiaNumber = null;
    target.plateTv = null;
    target.store_informTv = null;
    target.llStoreInform = null;
    target.rcEnquiryParts = null;
    target.totalPartTv = null;
    target.isInvoiceTv = null;

    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
