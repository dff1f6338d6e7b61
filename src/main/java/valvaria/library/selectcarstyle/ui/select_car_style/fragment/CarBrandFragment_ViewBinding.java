/*
 * Connects CarBrandFragment's four view fields to views in the inflated layout and clears them
 * again. The constructor looks each one up by id in source, failing with a message naming the
 * field if the view is missing or of the wrong type; unbind sets them all to null and works only
 * once.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valvaria.library.selectcarstyle.R;
import valvaria.library.selectcarstyle.view.SideBar;

public class CarBrandFragment_ViewBinding implements Unbinder {
  private CarBrandFragment target;

  @UiThread
  public CarBrandFragment_ViewBinding(CarBrandFragment target, View source) {
    this.target = target;

    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.autoSearch = Utils.findRequiredViewAsType(source, R.id.auto_search, "field 'autoSearch'", EditText.class);
    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.sidrbar = null;
    target.dialog = null;
    target.autoSearch = null;
    target.expandListview = null;
  }
}
