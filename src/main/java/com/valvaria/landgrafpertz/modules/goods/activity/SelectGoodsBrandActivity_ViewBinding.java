/*
 * Looks up the activity's toolbar and recycler view and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, while
 * the two-argument one takes any root view. A missing view, or one of the wrong type, makes the
 * lookup throw instead of leaving a null field.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SelectGoodsBrandActivity_ViewBinding implements Unbinder {
  private SelectGoodsBrandActivity target;

  @UiThread
  public SelectGoodsBrandActivity_ViewBinding(SelectGoodsBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsBrandActivity_ViewBinding(SelectGoodsBrandActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsBrandActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycleView = null;
  }
}
