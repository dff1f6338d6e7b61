/*
 * Finds MainActivity2's views under a root view, stores them in the activity's fields, and sends
 * taps on two entries to the activity's handlers. The one-argument constructor uses the window's
 * decor view as that root, so it must run after the content view is set. The two-argument form
 * accepts any root that contains the ids. unbind may run only once per binding, and after it the
 * activity's bound fields are null.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

/**
 * Binds the toolbar, the tab group and the sell-order and mine entries of MainActivity2; unbind
 * clears them again so the views can be released.
 */
public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private MainActivity2 target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View viewSellOrder;

  private View viewMine;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rgMainTab = Utils.findRequiredViewAsType(source, R.id.rg_main_tab, "field 'rgMainTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_main_sell_order, "method 'onSellOrderClick'");
    viewSellOrder = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_mine, "method 'onMineClick'");
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rgMainTab = null;

    // Removing the listeners breaks the reference from the view to the activity that the anonymous
    // classes hold.
    viewSellOrder.setOnClickListener(null);
    viewSellOrder = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
  }
}
