/*
 * Wires a StaffStatisFragment to the SmartRefreshLayout and RecyclerView in its view, and nulls
 * those fields on unbind so the fragment no longer holds those views. Each lookup throws when its
 * id is absent or has another type.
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

public class StaffStatisFragment_ViewBinding implements Unbinder {
  private StaffStatisFragment target;

  @UiThread
  public StaffStatisFragment_ViewBinding(StaffStatisFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffStatisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as spent, so a second unbind throws.
    this.target = null;

    target.refreshLayout = null;
    target.mRecycleView = null;
  }
}
