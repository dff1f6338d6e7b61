/*
 * Fills the six view fields of a VinSearchRecordAdapter row holder (car image, model, status,
 * date, VIN and delete icon) from its layout, and clears them on unbind. The constructor stops at
 * the first id that is missing or names a view of another type, leaving the later fields unset.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class VinSearchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VinSearchRecordAdapter.ViewHolder target;

  @UiThread
  public VinSearchRecordAdapter$ViewHolder_ViewBinding(VinSearchRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvSearchStatus = Utils.findRequiredViewAsType(source, R.id.tv_search_status, "field 'tvSearchStatus'", TextView.class);
    target.tvSearchDate = Utils.findRequiredViewAsType(source, R.id.tv_search_date, "field 'tvSearchDate'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinSearchRecordAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, unbind works once per binding and any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivCar = null;
    target.tvCarModel = null;
    target.tvSearchStatus = null;
    target.tvSearchDate = null;
    target.tvVin = null;
    target.ivDel = null;
  }
}
