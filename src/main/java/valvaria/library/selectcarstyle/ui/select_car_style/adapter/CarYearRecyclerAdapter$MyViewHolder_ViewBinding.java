/*
 * Binds the three views of a CarYearRecyclerAdapter row holder and releases them again. The
 * constructor looks up each field's view by id in the row, and unbind nulls those fields and the
 * stored holder.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valvaria.library.selectcarstyle.R;

public class CarYearRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarYearRecyclerAdapter.MyViewHolder target;

  @UiThread
  public CarYearRecyclerAdapter$MyViewHolder_ViewBinding(CarYearRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, with the field name in the
    // message, so a layout without carYearTv, carYearIv or rootLl fails as soon as the holder is
    // made.
    target.carYearTv = Utils.findRequiredViewAsType(source, R.id.carYearTv, "field 'carYearTv'", TextView.class);
    target.carYearIv = Utils.findRequiredViewAsType(source, R.id.carYearIv, "field 'carYearIv'", ImageView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.rootLl, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarYearRecyclerAdapter.MyViewHolder target = this.target;
    // Clearing target makes a second unbind throw rather than pass quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carYearTv = null;
    target.carYearIv = null;
    target.rootLl = null;
  }
}
