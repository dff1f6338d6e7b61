/*
 * Connects SelectedListActivity's annotated fields to their views and its add-button click handler
 * to that view, then clears them again on unbind. The constructor finds each view by id under the
 * given root and assigns it. It keeps the add view so that unbind can remove its listener. unbind
 * may run only once.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;

public class SelectedListActivity_ViewBinding implements Unbinder {
  private SelectedListActivity target;

  private View view2131297581;

  @UiThread
  public SelectedListActivity_ViewBinding(SelectedListActivity target) {
    // Binding from the activity alone uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedListActivity_ViewBinding(final SelectedListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root, so a layout without any of
    // these views fails at bind time.
    target.rcSelected = Utils.findRequiredViewAsType(source, R.id.rc_selected, "field 'rcSelected'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297581 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedListActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSelected = null;
    target.refreshLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.searchView = null;
    target.tvAdd = null;

    // The listener is detached from the kept view, so the view no longer calls back into the
    // activity.
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
  }
}
