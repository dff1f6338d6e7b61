/*
 * Connects the @BindView fields of LandscapeGatheringActivity to views in its layout and later
 * releases them. The constructors look up each view id under a root view and assign the result to
 * the matching field, and unbind sets every field back to null. One instance serves one binding:
 * after unbind its target reference is cleared, so it cannot be unbound again.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class LandscapeGatheringActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LandscapeGatheringActivity target;

  @UiThread
  public LandscapeGatheringActivity_ViewBinding(LandscapeGatheringActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeGatheringActivity_ViewBinding(LandscapeGatheringActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // with the quoted field name in the message, so a layout lacking any of these nine views fails
    // here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.tvOrder_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrder_sn'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvRecMoney = Utils.findRequiredViewAsType(source, R.id.tv_rec_money, "field 'tvRecMoney'", TextView.class);
    target.tvNoRecMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_rec_money, "field 'tvNoRecMoney'", TextView.class);
    target.tvYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhui_money, "field 'tvYouhuiMoney'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeGatheringActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycleView = null;
    target.tvOrder_sn = null;
    target.tvOrderMoney = null;
    target.tvPayMoney = null;
    target.tvRecMoney = null;
    target.tvNoRecMoney = null;
    target.tvYouhuiMoney = null;
    target.tvYunfei = null;
  }
}
