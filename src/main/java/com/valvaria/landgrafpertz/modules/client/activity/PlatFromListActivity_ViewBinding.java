/*
 * Finds the toolbar and recycler view for PlatFromListActivity under a source view, by default the
 * window's decor view, and stores them in its fields. unbind sets both fields to null and refuses
 * to run a second time.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class PlatFromListActivity_ViewBinding implements Unbinder {
  private PlatFromListActivity target;

  @UiThread
  public PlatFromListActivity_ViewBinding(PlatFromListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatFromListActivity_ViewBinding(PlatFromListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or has another view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatFromListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycleView = null;
  }
}
