/*
 * Fills the four view fields of a CarTypeByVinAdapter row holder from its inflated layout and
 * clears them again on unbind. The constructor looks up each view by id and type and fails if one
 * is missing or has the wrong type. unbind drops the holder reference and nulls every field.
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

public class CarTypeByVinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarTypeByVinAdapter.ViewHolder target;

  @UiThread
  public CarTypeByVinAdapter$ViewHolder_ViewBinding(CarTypeByVinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvTitleBrand = Utils.findRequiredViewAsType(source, R.id.tv_title_brand, "field 'tvTitleBrand'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvCarDetail = Utils.findRequiredViewAsType(source, R.id.tv_car_detail, "field 'tvCarDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeByVinAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvTitleBrand = null;
    target.tvTitleType = null;
    target.tvCarDetail = null;
  }
}
