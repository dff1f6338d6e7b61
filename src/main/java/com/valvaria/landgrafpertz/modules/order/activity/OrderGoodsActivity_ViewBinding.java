/*
 * Binds OrderGoodsActivity's toolbar and list view fields through ButterKnife and clears them on
 * unbind. There are no click listeners, so unbind only nulls the two fields and the target.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class OrderGoodsActivity_ViewBinding implements Unbinder {
  private OrderGoodsActivity target;

  @UiThread
  public OrderGoodsActivity_ViewBinding(OrderGoodsActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGoodsActivity_ViewBinding(OrderGoodsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws when the listview id is missing or is not a ListView.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsActivity target = this.target;
    // Calling unbind twice throws instead of quietly repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mListview = null;
  }
}
