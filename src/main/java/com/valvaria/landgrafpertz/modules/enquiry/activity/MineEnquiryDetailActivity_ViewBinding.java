package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class MineEnquiryDetailActivity_ViewBinding implements Unbinder {
  private MineEnquiryDetailActivity target;

  private View viewStoreInform;

  private View viewSubmit;

  private View viewEnquiryHint;

  @UiThread
  public MineEnquiryDetailActivity_ViewBinding(MineEnquiryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEnquiryDetailActivity_ViewBinding(final MineEnquiryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvModelInfo = Utils.findRequiredViewAsType(source, R.id.tv_model_info, "field 'tvModelInfo'", TextView.class);
    target.tvCarJiaNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_jia_number, "field 'tvCarJiaNumber'", TextView.class);
    target.plateTv = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'plateTv'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvEnquiryId = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_id, "field 'tvEnquiryId'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCtime'", TextView.class);
    target.store_informTv = Utils.findRequiredViewAsType(source, R.id.tv_store_inform, "field 'store_informTv'", TextView.class);
    target.totalPartTv = Utils.findRequiredViewAsType(source, R.id.tv_total_part, "field 'totalPartTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcEnquiryParts = Utils.findRequiredViewAsType(source, R.id.rc_enquiry_parts, "field 'rcEnquiryParts'", RecyclerView.class);
    target.sendFeeEt = Utils.findRequiredViewAsType(source, R.id.sendFeeEt, "field 'sendFeeEt'", EditText.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.isInvoiceTv = Utils.findRequiredViewAsType(source, R.id.isInvoiceTv, "field 'isInvoiceTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_store_inform, "field 'llStoreInform' and method 'onViewClicked'");
    target.llStoreInform = Utils.castView(view, R.id.ll_store_inform, "field 'llStoreInform'", LinearLayout.class);
    viewStoreInform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enquiry_hint, "field 'llEnquiryHint' and method 'onViewClicked'");
    target.llEnquiryHint = Utils.castView(view, R.id.ll_enquiry_hint, "field 'llEnquiryHint'", RelativeLayout.class);
    viewEnquiryHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ImTv = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'ImTv'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEnquiryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.tvModelInfo = null;
    target.tvCarJiaNumber = null;
    target.plateTv = null;
    target.tvState = null;
    target.tvEnquiryId = null;
    target.tvCtime = null;
    target.store_informTv = null;
    target.totalPartTv = null;
    target.tvSubmit = null;
    target.rcEnquiryParts = null;
    target.sendFeeEt = null;
    target.ivCarIcon = null;
    target.isInvoiceTv = null;
    target.toolbar = null;
    target.llStoreInform = null;
    target.llEnquiryHint = null;
    target.ImTv = null;
    target.llSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewStoreInform.setOnClickListener(null);
    viewStoreInform = null;
    viewEnquiryHint.setOnClickListener(null);
    viewEnquiryHint = null;
  }
}
