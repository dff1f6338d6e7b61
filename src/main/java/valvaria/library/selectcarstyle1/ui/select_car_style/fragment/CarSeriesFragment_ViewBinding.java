/*
 * Binds CarSeriesFragment's search field and expandable series list from the inflated view and
 * clears them again on unbind. The constructor fails if either view id is absent or has another
 * type. Unbind may run only once, since a second call finds target null and throws.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valvaria.library.selectcarstyle1.R;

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
    // Target is cleared before the fields so a repeated unbind reaches the guard above.
    this.target = null;

    target.autoSearch = null;
    target.mainElv = null;
  }
}
