/*
 * Connects the three view fields of AdaptationCarTypeAdapter.ViewHolder to the views with matching
 * ids in a row layout, and clears them again. The constructor performs all the lookups at once.
 * unbind may be called only once for each binding.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class AdaptationCarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdaptationCarTypeAdapter.ViewHolder target;

  @UiThread
  public AdaptationCarTypeAdapter$ViewHolder_ViewBinding(AdaptationCarTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.my_image = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'my_image'", ImageView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdaptationCarTypeAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_image = null;
    target.tv_car_type = null;
    target.ll_item = null;
  }
}
