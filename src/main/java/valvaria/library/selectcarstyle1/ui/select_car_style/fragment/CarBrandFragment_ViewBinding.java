/*
 * Fills CarBrandFragment's four view fields with views found by id under a given root view, and
 * sets them back to null on unbind. Each lookup goes through findRequiredViewAsType, so a missing
 * id or a view of the wrong type stops the constructor with an exception.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.view.SideBar;

public class CarBrandFragment_ViewBinding implements Unbinder {
  private CarBrandFragment target;

  @UiThread
  public CarBrandFragment_ViewBinding(CarBrandFragment target, View source) {
    this.target = target;

    // The field names passed in appear in the error message if a lookup fails.
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.autoSearch = Utils.findRequiredViewAsType(source, R.id.auto_search, "field 'autoSearch'", EditText.class);
    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandFragment target = this.target;
    // target is nulled before the fields are cleared, so only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidrbar = null;
    target.dialog = null;
    target.autoSearch = null;
    target.expandListview = null;
  }
}
