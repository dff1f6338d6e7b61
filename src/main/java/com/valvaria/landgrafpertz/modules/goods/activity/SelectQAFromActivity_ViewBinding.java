/*
 * Finds the toolbar and recycler view in the activity's view tree and assigns them to its fields,
 * and unbind clears those fields again. Without a source view, the window's decor view is
 * searched. If either view is missing or of another type, the lookup throws, so the layout must
 * declare both ids.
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

public class SelectQAFromActivity_ViewBinding implements Unbinder {
  private SelectQAFromActivity target;

  @UiThread
  public SelectQAFromActivity_ViewBinding(SelectQAFromActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectQAFromActivity_ViewBinding(SelectQAFromActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQAFromActivity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycleView = null;
  }
}
