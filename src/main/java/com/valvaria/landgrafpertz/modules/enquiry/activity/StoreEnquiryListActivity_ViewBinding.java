/*
 * Finds the activity's toolbar, recycler view and refresh layout by id and stores them in its
 * fields; unbind sets those fields back to null.
 */
package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;

public class StoreEnquiryListActivity_ViewBinding implements Unbinder {
  private StoreEnquiryListActivity target;

  @UiThread
  public StoreEnquiryListActivity_ViewBinding(StoreEnquiryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEnquiryListActivity_ViewBinding(StoreEnquiryListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEnquiryListActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainRecyclerView = null;
    target.refreshLayout = null;
  }
}
