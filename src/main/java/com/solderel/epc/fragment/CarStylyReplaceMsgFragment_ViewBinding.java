/*
 * Binds the fragment's RecyclerView field to the view with id rv_save and nulls that field on
 * unbind.
 */
package com.solderel.epc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class CarStylyReplaceMsgFragment_ViewBinding implements Unbinder {
  private CarStylyReplaceMsgFragment target;

  @UiThread
  public CarStylyReplaceMsgFragment_ViewBinding(CarStylyReplaceMsgFragment target, View source) {
    this.target = target;

    // Fails here if the layout lacks an rv_save view or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_save, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStylyReplaceMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind call throw "Bindings already
    // cleared."
    this.target = null;

    target.mRecyclerView = null;
  }
}
