/*
 * Connects NewBackPassWordActivity's fields and click handlers to views in its layout, using
 * Butter Knife. The constructor looks up each required id under a root view, casts it, and assigns
 * it into the activity's package-visible fields. It also routes clicks on the two buttons to the
 * activity's methods through debouncing listeners. unbind reverses this, and a second call fails.
 */
package com.solderel.userregisterlibrary.modules.password.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderel.userregisterlibrary.R;

public class NewBackPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private NewBackPassWordActivity target;

  /**
   * Kept only so unbind can remove the click listener that holds the activity.
   */
  private View btnObtainCodeView;

  private View btnModifyPassworldView;

  @UiThread
  public NewBackPassWordActivity_ViewBinding(NewBackPassWordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBackPassWordActivity_ViewBinding(final NewBackPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_duplicate_password = Utils.findRequiredViewAsType(source, R.id.et_duplicate_password, "field 'et_duplicate_password'", EditText.class);
    // The same view serves as the btn_obtain_code field and as the source of its click handler.
    view = Utils.findRequiredView(source, R.id.btn_obtain_code, "field 'btn_obtain_code' and method 'btn_obtain_code'");
    target.btn_obtain_code = Utils.castView(view, R.id.btn_obtain_code, "field 'btn_obtain_code'", Button.class);
    btnObtainCodeView = view;
    // Clicks go through Butter Knife's debouncing listener, which drops rapid repeat clicks before
    // calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_obtain_code();
      }
    });
    target.rbOnes = Utils.findRequiredViewAsType(source, R.id.forget_rb_one, "field 'rbOnes'", RadioButton.class);
    target.rbTwos = Utils.findRequiredViewAsType(source, R.id.forget_rb_two, "field 'rbTwos'", RadioButton.class);
    target.rbThrees = Utils.findRequiredViewAsType(source, R.id.forget_rb_three, "field 'rbThrees'", RadioButton.class);
    target.radioGroups = Utils.findRequiredViewAsType(source, R.id.forget_radio_group, "field 'radioGroups'", RadioGroup.class);
    // This button is bound only for its click handler, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.btn_modify_passworld, "method 'btn_modify_passworld'");
    btnModifyPassworldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_modify_passworld();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBackPassWordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.et_duplicate_password = null;
    target.btn_obtain_code = null;
    target.rbOnes = null;
    target.rbTwos = null;
    target.rbThrees = null;
    target.radioGroups = null;

    // Clearing the listeners removes the references the views hold to the activity through the
    // anonymous click handlers.
    btnObtainCodeView.setOnClickListener(null);
    btnObtainCodeView = null;
    btnModifyPassworldView.setOnClickListener(null);
    btnModifyPassworldView = null;
  }
}
