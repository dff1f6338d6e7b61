/*
 * Binds VinHistoryActivity's BindView fields to views in its layout and connects the delete and
 * search icons to onDeleteClicked and onSearchClicked. Only those two views get listeners, so only
 * they are kept in private fields for unbind to detach. Every id is resolved when the binding is
 * constructed, and unbind clears the activity's fields and the two listeners. unbind may run only
 * once.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class VinHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private VinHistoryActivity target;

  private View deleteViewRef;
  private View searchViewRef;

  @UiThread
  public VinHistoryActivity_ViewBinding(VinHistoryActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinHistoryActivity_ViewBinding(final VinHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The camera and mic icons are bound without click handlers on this screen, so no references
    // to them are kept.
    target.ivCameraIcon = Utils.findRequiredViewAsType(source, R.id.iv_camera_icon, "field 'ivCameraIcon'", ImageView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.ivMicIcon = Utils.findRequiredViewAsType(source, R.id.iv_mic_icon, "field 'ivMicIcon'", ImageView.class);
    // A layout missing this id fails with an IllegalStateException that names both the field and
    // onDeleteClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete_icon, "field 'ivDeleteIcon' and method 'onDeleteClicked'");
    target.ivDeleteIcon = Utils.castView(view, R.id.iv_delete_icon, "field 'ivDeleteIcon'", ImageView.class);
    deleteViewRef = view;
    // Debouncing drops clicks that arrive before the previous click has been handled, so a double
    // tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_icon, "field 'ivSearchIcon' and method 'onSearchClicked'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    searchViewRef = view;
    // Rapid taps on the search icon likewise start only one history request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.rcSearchRecord = Utils.findRequiredViewAsType(source, R.id.rc_search_record, "field 'rcSearchRecord'", RecyclerView.class);
    target.llVinRecord = Utils.findRequiredViewAsType(source, R.id.ll_vin_record, "field 'llVinRecord'", LinearLayout.class);
    target.svRootView = Utils.findRequiredViewAsType(source, R.id.sv_root_view, "field 'svRootView'", ScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinHistoryActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCameraIcon = null;
    target.etSearchInput = null;
    target.ivMicIcon = null;
    target.ivDeleteIcon = null;
    target.ivSearchIcon = null;
    target.tvClean = null;
    target.rcSearchRecord = null;
    target.llVinRecord = null;
    target.svRootView = null;
    target.rootLayout = null;

    // Both references are non-null at this point because the constructor sets them before
    // returning. Removing the listeners stops the views from holding the anonymous listeners,
    // which capture the activity.
    deleteViewRef.setOnClickListener(null);
    deleteViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
  }
}
