/*
 * Binds SearchByOEActivity's search view, result list and confirm view by id, and routes confirm
 * clicks to onViewClicked. A missing view or a view of the wrong type makes binding fail at once,
 * and unbind reverses everything and may run only once.
 */
package com.valvaria.landgrafpertz.modules.report.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SearchByOEActivity_ViewBinding implements Unbinder {
  private SearchByOEActivity target;

  private View view2131297643;

  @UiThread
  public SearchByOEActivity_ViewBinding(SearchByOEActivity target) {
    // For an activity the lookup root is the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchByOEActivity_ViewBinding(final SearchByOEActivity target, View source) {
    this.target = target;

    View view;
    target.svSearchByName = Utils.findRequiredViewAsType(source, R.id.sv_search_by_name, "field 'svSearchByName'", SearchView.class);
    target.rcPartsResult = Utils.findRequiredViewAsType(source, R.id.rc_parts_result, "field 'rcPartsResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131297643 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not finish the screen twice.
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
    SearchByOEActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearchByName = null;
    target.rcPartsResult = null;
    target.tvConfirm = null;

    view2131297643.setOnClickListener(null);
    view2131297643 = null;
  }
}
