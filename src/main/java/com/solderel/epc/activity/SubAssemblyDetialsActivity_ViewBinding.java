/*
 * Connects SubAssemblyDetialsActivity's @BindView fields and its show_big_img click handler to
 * views looked up by id, and disconnects them in unbind. The one-argument constructor searches the
 * activity's whole window. Clicks go through ButterKnife's debouncing listener, which drops extra
 * taps that arrive before the first one has been handled.
 */
package com.solderel.epc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class SubAssemblyDetialsActivity_ViewBinding implements Unbinder {
  private SubAssemblyDetialsActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View showBigImgView;

  @UiThread
  public SubAssemblyDetialsActivity_ViewBinding(SubAssemblyDetialsActivity target) {
    // The decor view is the root of the window, so every id in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubAssemblyDetialsActivity_ViewBinding(final SubAssemblyDetialsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPager, "field 'photoViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.picName = Utils.findRequiredViewAsType(source, R.id.pic_name, "field 'picName'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.areadSelectedPart = Utils.findRequiredViewAsType(source, R.id.aread_selected_part, "field 'areadSelectedPart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_big_img, "method 'onViewClicked'");
    showBigImgView = view;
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
    SubAssemblyDetialsActivity target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoViewPager = null;
    target.toolbar = null;
    target.picName = null;
    target.mRecycleView = null;
    target.areadSelectedPart = null;

    showBigImgView.setOnClickListener(null);
    showBigImgView = null;
  }
}
