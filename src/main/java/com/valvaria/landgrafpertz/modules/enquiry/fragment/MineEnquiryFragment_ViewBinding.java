/*
 * Wires a MineEnquiryFragment to the RecyclerView and SmartRefreshLayout in its view and nulls
 * those fields again on unbind. findRequiredViewAsType throws when either id is missing or has
 * another type.
 */
package com.valvaria.landgrafpertz.modules.enquiry.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;

public class MineEnquiryFragment_ViewBinding implements Unbinder {
  private MineEnquiryFragment target;

  @UiThread
  public MineEnquiryFragment_ViewBinding(MineEnquiryFragment target, View source) {
    this.target = target;

    target.rcEnquiry = Utils.findRequiredViewAsType(source, R.id.rc_enquiry, "field 'rcEnquiry'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEnquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    this.target = null;

    target.rcEnquiry = null;
    target.refreshLayout = null;
  }
}
