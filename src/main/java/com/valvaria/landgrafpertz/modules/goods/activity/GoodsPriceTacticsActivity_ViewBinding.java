/*
 * Binds the price-strategy screen's views into the activity's fields and wires two click handlers,
 * then undoes all of it in unbind. The ll_submit and rl_select_platform views are also kept in
 * fields here so unbind can detach their listeners after the activity's own fields are nulled.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class GoodsPriceTacticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled in unbind, which is how a second unbind is detected.
   */
  private GoodsPriceTacticsActivity target;

  /**
   * Holds the ll_submit view only so unbind can remove its click listener.
   */
  private View view2131296999;

  /**
   * Holds the rl_select_platform view for the same reason.
   */
  private View view2131297316;

  @UiThread
  public GoodsPriceTacticsActivity_ViewBinding(GoodsPriceTacticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPriceTacticsActivity_ViewBinding(final GoodsPriceTacticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view2131296999 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on submit runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", ImageView.class);
    target.platformName = Utils.findRequiredViewAsType(source, R.id.platformName, "field 'platformName'", TextView.class);
    target.foldImg = Utils.findRequiredViewAsType(source, R.id.fold_img, "field 'foldImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_platform, "field 'rlSelectPlatform' and method 'onViewssClicked'");
    target.rlSelectPlatform = Utils.castView(view, R.id.rl_select_platform, "field 'rlSelectPlatform'", RelativeLayout.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewssClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPriceTacticsActivity target = this.target;
    // unbind can run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubmit = null;
    target.toolbar = null;
    target.mRecycleView = null;
    target.mainImg = null;
    target.platformName = null;
    target.foldImg = null;
    target.rlSelectPlatform = null;

    // Listeners are removed through the views saved in the constructor, since the activity's
    // fields are already null at this point.
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
  }
}
