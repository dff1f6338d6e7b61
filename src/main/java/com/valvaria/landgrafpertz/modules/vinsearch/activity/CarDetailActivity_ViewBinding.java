/*
 * Connects CarDetailActivity's toolbar, car image and purchase button to their views and routes
 * button taps to onViewClicked. unbind reverses this by clearing the fields and removing the
 * listener.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  private View viewBtnGoPartsPurchase;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    View view;
    // The button view is kept in its own field so unbind can remove its listener after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.btn_go_parts_purchase, "field 'btnGoPartsPurchase' and method 'onViewClicked'");
    target.btnGoPartsPurchase = Utils.castView(view, R.id.btn_go_parts_purchase, "field 'btnGoPartsPurchase'", Button.class);
    viewBtnGoPartsPurchase = view;
    // DebouncingOnClickListener drops a second click that arrives before clicks are re-enabled on
    // the main thread after the first, so a quick double tap does not call onViewClicked twice.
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
    CarDetailActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCarImg = null;
    target.btnGoPartsPurchase = null;

    viewBtnGoPartsPurchase.setOnClickListener(null);
    viewBtnGoPartsPurchase = null;
  }
}
