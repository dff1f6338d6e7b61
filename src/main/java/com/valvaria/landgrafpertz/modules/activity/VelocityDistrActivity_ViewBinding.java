/*
 * Assigns VelocityDistrActivity's toolbar and toolbar_title fields from views found under a root
 * view and clears them again in unbind; after that the activity must not use them. The
 * one-argument constructor looks inside the window's decor view, so it belongs after
 * setContentView.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

/**
 * Binds the toolbar and its title of VelocityDistrActivity; unbind clears them again so the views can be
 * released.
 */
public class VelocityDistrActivity_ViewBinding implements Unbinder {
  private VelocityDistrActivity target;

  @UiThread
  public VelocityDistrActivity_ViewBinding(VelocityDistrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VelocityDistrActivity_ViewBinding(VelocityDistrActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VelocityDistrActivity target = this.target;
    // target doubles as the bound flag: null means cleared, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
  }
}
