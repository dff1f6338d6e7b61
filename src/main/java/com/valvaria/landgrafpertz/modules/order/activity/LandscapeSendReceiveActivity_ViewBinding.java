/*
 * Links the toolbar and RecyclerView fields of LandscapeSendReceiveActivity to the views with
 * those ids, and clears them again in unbind, which may run only once per instance.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class LandscapeSendReceiveActivity_ViewBinding implements Unbinder {
  private LandscapeSendReceiveActivity target;

  @UiThread
  public LandscapeSendReceiveActivity_ViewBinding(LandscapeSendReceiveActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeSendReceiveActivity_ViewBinding(LandscapeSendReceiveActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeSendReceiveActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycleView = null;
  }
}
