/*
 * Fills HotPartBrandActivity's annotated view fields by finding each id in a source view and
 * checking its type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the source. unbind works once; after it, target is null and a further
 * call throws.
 */
package com.valvaria.landgrafpertz.modules.report.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.SideBar;

public class HotPartBrandActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; null means they have been cleared.
   */
  private HotPartBrandActivity target;

  @UiThread
  public HotPartBrandActivity_ViewBinding(HotPartBrandActivity target) {
    // The decor view is the root of the activity window, so every view in its layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotPartBrandActivity_ViewBinding(HotPartBrandActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or of another type; the quoted field name is used to
    // describe that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar'", Toolbar.class);
    target.mExListView = Utils.findRequiredViewAsType(source, R.id.exlistview_part_brand, "field 'mExListView'", ExpandableListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.searchRecycleView = Utils.findRequiredViewAsType(source, R.id.search_recycle_view, "field 'searchRecycleView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.imDele = Utils.findRequiredViewAsType(source, R.id.im_delect, "field 'imDele'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPartBrandActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself keeps no reference to the activity.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views.
    target.toolbar = null;
    target.mExListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.searchRecycleView = null;
    target.frameLayout = null;
    target.etName = null;
    target.imDele = null;
  }
}
