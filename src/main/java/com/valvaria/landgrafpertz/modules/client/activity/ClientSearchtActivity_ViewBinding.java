/*
 * Connects ClientSearchtActivity's view fields and click handlers to its layout and later detaches
 * them. The constructor looks up each required view by id, assigns it to the matching field, and
 * attaches debouncing click listeners that call deleteSearch and cleanAllHistory; unbind reverses
 * this once, nulling the fields and removing those two listeners.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;

public class ClientSearchtActivity_ViewBinding implements Unbinder {
  private ClientSearchtActivity target;

  private View imDelectClickView;

  private View cleanAllView;

  @UiThread
  public ClientSearchtActivity_ViewBinding(ClientSearchtActivity target) {
    // Uses the window's decor view as the root so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSearchtActivity_ViewBinding(final ClientSearchtActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The same view is both the imDelect field and the deleteSearch click target, so it is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.im_delect, "field 'imDelect' and method 'deleteSearch'");
    target.imDelect = Utils.castView(view, R.id.im_delect, "field 'imDelect'", ImageView.class);
    imDelectClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables, which
    // keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSearch();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv_clean_all has no field in the activity, only a click handler, so the view is kept here
    // solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_clean_all, "method 'cleanAllHistory'");
    cleanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanAllHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSearchtActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.imDelect = null;
    target.toolbar = null;
    target.mRecycleView = null;
    target.refreshLayout = null;

    imDelectClickView.setOnClickListener(null);
    imDelectClickView = null;
    cleanAllView.setOnClickListener(null);
    cleanAllView = null;
  }
}
