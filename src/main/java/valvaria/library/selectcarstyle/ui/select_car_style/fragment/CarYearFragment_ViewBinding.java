/*
 * Binds the fragment's three views: the constructor looks each one up by id in the inflated view
 * and assigns it to the matching field, and unbind sets those fields back to null.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valvaria.library.selectcarstyle.R;

public class CarYearFragment_ViewBinding implements Unbinder {
  private CarYearFragment target;

  @UiThread
  public CarYearFragment_ViewBinding(CarYearFragment target, View source) {
    this.target = target;

    // The field description string only appears in the error raised when a required view is
    // missing or has another type.
    target.autoSearch = Utils.findRequiredViewAsType(source, R.id.auto_search, "field 'autoSearch'", EditText.class);
    target.yearRecyclerView = Utils.findRequiredViewAsType(source, R.id.yearRecyclerView, "field 'yearRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarYearFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoSearch = null;
    target.yearRecyclerView = null;
    target.mRecyclerView = null;
  }
}
