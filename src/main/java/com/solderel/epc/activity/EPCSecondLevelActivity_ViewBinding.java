/*
 * Connects EPCSecondLevelActivity to its layout by looking up the toolbar, the RecyclerView and
 * the selected-part text view by id and storing them in the activity's fields; unbind clears them
 * again and may run only once.
 */
package com.solderel.epc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class EPCSecondLevelActivity_ViewBinding implements Unbinder {
  private EPCSecondLevelActivity target;

  @UiThread
  public EPCSecondLevelActivity_ViewBinding(EPCSecondLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPCSecondLevelActivity_ViewBinding(EPCSecondLevelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", RecyclerView.class);
    target.areadSelectedPart = Utils.findRequiredViewAsType(source, R.id.aread_selected_part, "field 'areadSelectedPart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPCSecondLevelActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainRv = null;
    target.areadSelectedPart = null;
  }
}
