/*
 * Binds the brand-name TextView of a BrandAdapter row holder and clears it again on unbind.
 * Binding throws if the row has no TextView with that id, and a second unbind throws
 * IllegalStateException because target is nulled the first time.
 */
package com.valvaria.landgrafpertz.modules.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandAdapter.ViewHolder target;

  @UiThread
  public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brandNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandNameTv = null;
  }
}
