/*
 * Fills the series and part-info TextViews of a CarStyleRepMsgAdapter.ViewHolder from its item
 * view by id, and sets them back to null on unbind. A missing id or wrong view type makes the
 * lookup throw, and a second unbind throws.
 */
package com.solderel.epc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderel.epc.R;

public class CarStyleRepMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarStyleRepMsgAdapter.ViewHolder target;

  @UiThread
  public CarStyleRepMsgAdapter$ViewHolder_ViewBinding(CarStyleRepMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.seriesNameTv = Utils.findRequiredViewAsType(source, R.id.series_name, "field 'seriesNameTv'", TextView.class);
    target.partInforTv = Utils.findRequiredViewAsType(source, R.id.part_infor, "field 'partInforTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStyleRepMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seriesNameTv = null;
    target.partInforTv = null;
  }
}
