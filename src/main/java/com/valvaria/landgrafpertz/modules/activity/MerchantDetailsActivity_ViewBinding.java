/*
 * Connects MerchantDetailsActivity to its layout. The constructor looks up each required view in
 * the source view, casts it into the matching field of the target, and attaches debounced click
 * listeners that forward to the activity's handler methods. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may succeed only once per instance.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
  private MerchantDetailsActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener; the next two fields do the same for
   * btn_phone and btn_collect.
   */
  private View view2131296803;

  private View view2131296386;

  private View view2131296367;

  @UiThread
  public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
    // The activity form uses the window's decor view as the root, so ids are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDetailsActivity_ViewBinding(final MerchantDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing or has the wrong type, and the description
    // string names the field for that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // iv_back is both a field and a click target, so the same found view is cast into the field
    // and also kept here for its listener.
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    target.tv_logo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tv_logo'", TextView.class);
    target.customerTitleTv = Utils.findRequiredViewAsType(source, R.id.customerTitleTv, "field 'customerTitleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.relationTv = Utils.findRequiredViewAsType(source, R.id.relationTv, "field 'relationTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.levelNameTv, "field 'levelNameTv'", TextView.class);
    target.mobile1Tv = Utils.findRequiredViewAsType(source, R.id.mobile1Tv, "field 'mobile1Tv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    // btn_phone and btn_collect only have handler methods and no field in the activity, so these
    // view fields are their only references.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'btn_phone'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "method 'btn_collect'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_collect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantDetailsActivity target = this.target;
    // The first call clears target, so any second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_logo = null;
    target.customerTitleTv = null;
    target.addressTv = null;
    target.relationTv = null;
    target.mobileTv = null;
    target.levelNameTv = null;
    target.mobile1Tv = null;
    target.remarkTv = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reach the activity.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
