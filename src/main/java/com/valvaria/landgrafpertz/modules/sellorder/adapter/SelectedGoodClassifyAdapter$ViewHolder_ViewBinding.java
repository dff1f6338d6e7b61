/*
 * Looks up the row's bar view and name TextView by id and stores them in the holder's fields;
 * unbind sets both fields back to null and drops the holder. The required lookups fail if an id is
 * missing or has the wrong view type, and the quoted field name labels that failure.
 */
package com.valvaria.landgrafpertz.modules.sellorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SelectedGoodClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedGoodClassifyAdapter.ViewHolder target;

  @UiThread
  public SelectedGoodClassifyAdapter$ViewHolder_ViewBinding(
      SelectedGoodClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.barTV = Utils.findRequiredView(source, R.id.tv_bar, "field 'barTV'");
    target.classifyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'classifyNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedGoodClassifyAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTV = null;
    target.classifyNameTv = null;
  }
}
