/*
 * Binds the delivery query screen's toolbar, title and three text options to fields of the
 * activity, and routes clicks on the three options to its onViewClicked method. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument one looks up each
 * required view by id, casts it, stores it on the target, and keeps each clickable view so unbind
 * can detach its listener later. unbind nulls the target's fields and listeners, and a second call
 * throws.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class deliveryQueryActivity_ViewBinding implements Unbinder {
  private deliveryQueryActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tv_self_send view; the other two
   * view fields do the same for their ids.
   */
  private View view2131297862;

  private View view2131297951;

  private View view2131297911;

  @UiThread
  public deliveryQueryActivity_ViewBinding(deliveryQueryActivity target) {
    // The whole decor view is searched, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public deliveryQueryActivity_ViewBinding(final deliveryQueryActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_self_send, "field 'tvSelfSend' and method 'onViewClicked'");
    target.tvSelfSend = Utils.castView(view, R.id.tv_self_send, "field 'tvSelfSend'", TextView.class);
    view2131297862 = view;
    // All three options share onViewClicked, so that method must tell them apart by the view
    // passed in; the debouncing listener drops a second click that comes before clicks are enabled
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zida_send, "field 'tvZidaSend' and method 'onViewClicked'");
    target.tvZidaSend = Utils.castView(view, R.id.tv_zida_send, "field 'tvZidaSend'", TextView.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thrid_send, "field 'tvThridSend' and method 'onViewClicked'");
    target.tvThridSend = Utils.castView(view, R.id.tv_thrid_send, "field 'tvThridSend'", TextView.class);
    view2131297911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    deliveryQueryActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.tvSelfSend = null;
    target.tvZidaSend = null;
    target.tvThridSend = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297911.setOnClickListener(null);
    view2131297911 = null;
  }
}
