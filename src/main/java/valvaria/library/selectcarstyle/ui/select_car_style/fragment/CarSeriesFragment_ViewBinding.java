/*
 * Connects CarSeriesFragment's search box and expandable list to views in the inflated layout by
 * id, failing with a message naming the field when a view is missing or of the wrong type. unbind
 * sets both fields to null and throws if the bindings were already cleared.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valvaria.library.selectcarstyle.R;

public class CarSeriesFragment_ViewBinding implements Unbinder {
  private CarSeriesFragment target;

  @UiThread
  public CarSeriesFragment_ViewBinding(CarSeriesFragment target, View source) {
    this.target = target;

    target.autoSearch = Utils.findRequiredViewAsType(source, R.id.auto_search, "field 'autoSearch'", EditText.class);
    target.mainElv = Utils.findRequiredViewAsType(source, R.id.mainELv, "field 'mainElv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.autoSearch = null;
    target.mainElv = null;
  }
}
