/*
 * Connects GoodsBrandAdapter.ViewHolder's single name field to the tv_name view of a row, and
 * clears it on unbind. The lookup runs once, in the constructor.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GoodsBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsBrandAdapter.ViewHolder target;

  @UiThread
  public GoodsBrandAdapter$ViewHolder_ViewBinding(GoodsBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_name is missing from the layout or is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBrandAdapter.ViewHolder target = this.target;
    // unbind is single-use: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
