/*
 * Binds a finish-screen activity to its layout: it assigns the toolbar field and routes clicks on
 * two views to the activity's tv_add and tv_back_list methods. The constructor does all binding at
 * once, and unbind reverses it, so unbind belongs after construction and may run only once.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class NewAddGoodsFinishActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; it is set to null by unbind, which later marks the
   * bindings as already cleared.
   */
  private NewAddGoodsFinishActivity target;

  /**
   * The add view is kept here only so unbind can remove its click listener.
   */
  private View view2131297581;

  private View view2131297596;

  @UiThread
  public NewAddGoodsFinishActivity_ViewBinding(NewAddGoodsFinishActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddGoodsFinishActivity_ViewBinding(final NewAddGoodsFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or the view
    // has another type; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
    view2131297581 = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap runs tv_add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_list, "method 'tv_back_list'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_back_list();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddGoodsFinishActivity target = this.target;
    // A second unbind call fails here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
