/*
 * Fills EditAddressActivity's view fields and listeners from a root view, and clears them again
 * later. The constructor looks up each required view by id and casts it to its field type. It
 * wires the region label and the save button to tv_address and btn_sava, and wires the switch to
 * btn_default. unbind nulls every field and detaches those three listeners, and can succeed only
 * once per binding.
 */
package com.valvaria.landgrafpertz.modules.sellorder.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * These views are kept so that unbind can remove the listeners set on them.
   */
  private View view7f090531;

  private View view7f090087;

  private View view7f090121;

  private CompoundButton.OnCheckedChangeListener view7f090121OnCheckedChangeListener;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as root, so the layout must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_xxaddress = Utils.findRequiredViewAsType(source, R.id.et_xxaddress, "field 'et_xxaddress'", EditText.class);
    // One lookup serves both the field and its click handler, and castView checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'tv_address'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090531 = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_address();
      }
    });
    // Same pattern for save, so a quick double tap on it posts the address only once.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_sava'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sava();
      }
    });
    view = Utils.findRequiredView(source, R.id.defaultSwitch, "field 'defaultSwitch' and method 'btn_default'");
    target.defaultSwitch = Utils.castView(view, R.id.defaultSwitch, "field 'defaultSwitch'", Switch.class);
    view7f090121 = view;
    // The listener is held in a field so unbind can drop it; the new checked state p1 is not
    // passed to the handler.
    view7f090121OnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.btn_default();
      }
    };
    ((CompoundButton) view).setOnCheckedChangeListener(view7f090121OnCheckedChangeListener);
    target.ll_morenaddress = Utils.findRequiredViewAsType(source, R.id.ll_morenaddress, "field 'll_morenaddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_xxaddress = null;
    target.tvAddress = null;
    target.btn_save = null;
    target.defaultSwitch = null;
    target.ll_morenaddress = null;

    // Removing the listeners stops the views from holding the activity through these inner classes
    // after unbinding.
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    ((CompoundButton) view7f090121).setOnCheckedChangeListener(null);
    view7f090121OnCheckedChangeListener = null;
    view7f090121 = null;
  }
}
