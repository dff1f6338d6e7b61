/*
 * Connects the eight goods-detail TextViews of SubReceiveSendAdatper.ViewHolder to the views of an
 * inflated goods row by resource id, and nulls them again in unbind. A missing id or a view of
 * another type makes the constructor throw. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SubReceiveSendAdatper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state guards against unbinding twice.
   */
  private SubReceiveSendAdatper.ViewHolder target;

  @UiThread
  public SubReceiveSendAdatper$ViewHolder_ViewBinding(SubReceiveSendAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in sub_send__receive_item, the layout inflated for ITEM_NORMAL rows.
    target.NameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'NameTv'", TextView.class);
    target.OETV = Utils.findRequiredViewAsType(source, R.id.tv_OE, "field 'OETV'", TextView.class);
    target.goodCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_good_code, "field 'goodCodeTV'", TextView.class);
    target.goodsNumTV = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'goodsNumTV'", TextView.class);
    target.goodsUnitTV = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'goodsUnitTV'", TextView.class);
    target.goodsTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'goodsTotalPriceTV'", TextView.class);
    target.signTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'signTimeTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubReceiveSendAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of clearing the
    // holder again.
    this.target = null;

    target.NameTv = null;
    target.OETV = null;
    target.goodCodeTV = null;
    target.goodsNumTV = null;
    target.goodsUnitTV = null;
    target.goodsTotalPriceTV = null;
    target.signTimeTV = null;
    target.remarkTV = null;
  }
}
