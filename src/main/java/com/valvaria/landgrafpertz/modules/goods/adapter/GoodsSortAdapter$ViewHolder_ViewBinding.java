/*
 * Links a GoodsSortAdapter.ViewHolder's nameTv to the tv_name view inside its row and clears it
 * again on unbind. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GoodsSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSortAdapter.ViewHolder target;

  @UiThread
  public GoodsSortAdapter$ViewHolder_ViewBinding(GoodsSortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
