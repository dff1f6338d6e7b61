/*
 * Looks up each view that SelectCityActivity marks with @BindView, casts it and stores it in the
 * activity's matching field. unbind later clears those fields.
 */
package com.solderel.userregisterlibrary.modules.selectcity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.widget.SideBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the ID is missing or the view has a different
    // type. The quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainELv = Utils.findRequiredViewAsType(source, R.id.mainELv, "field 'mainELv'", ExpandableListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.searchRecycleView = Utils.findRequiredViewAsType(source, R.id.searchRecycleView, "field 'searchRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the views, so a second unbind call reaches the
    // IllegalStateException.
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view field so the activity stops referring to its views.
    target.toolbar = null;
    target.mainELv = null;
    target.sidebar = null;
    target.dialog = null;
    target.searchRecycleView = null;
  }
}
