/*
 * Connects a ClientFromActivity's toolbar and mRecycleView fields to views found by id under a
 * root view, and unbind clears them again. The one-argument constructor uses the activity's window
 * decor view as that root.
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

public class ClientFromActivity_ViewBinding implements Unbinder {
  private ClientFromActivity target;

  @UiThread
  public ClientFromActivity_ViewBinding(ClientFromActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientFromActivity_ViewBinding(ClientFromActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFromActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycleView = null;
  }
}
