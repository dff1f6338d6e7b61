/*
 * Connects the three view fields of ActivitySharePhoto to views found by id under a root view, and
 * sets them back to null on unbind. ButterKnife.bind in BaseActivity.onCreate creates it, and
 * BaseActivity.onDestroy unbinds it.
 */
package com.solderel.epc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class ActivitySharePhoto_ViewBinding implements Unbinder {
  private ActivitySharePhoto target;

  @UiThread
  public ActivitySharePhoto_ViewBinding(ActivitySharePhoto target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySharePhoto_ViewBinding(ActivitySharePhoto target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPager, "field 'photoViewPager'", ViewPager.class);
    target.tvPhotoIndex = Utils.findRequiredViewAsType(source, R.id.tv_photo_index, "field 'tvPhotoIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySharePhoto target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.photoViewPager = null;
    target.tvPhotoIndex = null;
  }
}
