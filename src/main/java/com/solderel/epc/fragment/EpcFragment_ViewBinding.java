/*
 * Binds the fragment's list view and its no-data layout to their fields and nulls both fields on
 * unbind.
 */
package com.solderel.epc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;
import com.solderel.epc.view.RecyclerViewEmptySupport;

public class EpcFragment_ViewBinding implements Unbinder {
  private EpcFragment target;

  @UiThread
  public EpcFragment_ViewBinding(EpcFragment target, View source) {
    this.target = target;

    // Each lookup fails here if its id is missing from the layout or if the view found has a
    // different type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerViewEmptySupport.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mRecycleView = null;
    target.layout_no_data = null;
  }
}
