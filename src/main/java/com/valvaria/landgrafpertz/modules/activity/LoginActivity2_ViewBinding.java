/*
 * Finds the login screen's views by id, stores them in the activity's package-visible fields, and
 * routes clicks on the three buttons to the activity's methods of the same names.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

/**
 * Binds the name and password boxes and the three buttons of LoginActivity2 (log in, forgot
 * password, register); unbind clears them again so the views can be released.
 */
public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners.
   */
  private View viewDeLoginSign;

  private View viewGetBackPwd;

  private View viewBtnLoginRegister;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View for the listener, then cast for the typed field.
    // The lookup fails if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.de_login_sign, "field 'confirmBtn' and method 'de_login_sign'");
    target.confirmBtn = Utils.castView(view, R.id.de_login_sign, "field 'confirmBtn'", Button.class);
    viewDeLoginSign = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls de_login_sign once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.de_login_sign();
      }
    });
    target.deLoginName = Utils.findRequiredViewAsType(source, R.id.de_login_name, "field 'deLoginName'", EditText.class);
    target.deLoginPassword = Utils.findRequiredViewAsType(source, R.id.de_login_password, "field 'deLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_back_pwd, "field 'get_back_pwd' and method 'get_back_pwd'");
    target.get_back_pwd = Utils.castView(view, R.id.get_back_pwd, "field 'get_back_pwd'", TextView.class);
    viewGetBackPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_back_pwd();
      }
    });
    // The register button has no field, only a click method, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.btn_login_register, "method 'btn_login_register'");
    viewBtnLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_login_register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.deLoginName = null;
    target.deLoginPassword = null;
    target.get_back_pwd = null;

    // The listeners hold a reference to target, so they are detached along with the fields;
    // otherwise the views would keep the activity alive.
    viewDeLoginSign.setOnClickListener(null);
    viewDeLoginSign = null;
    viewGetBackPwd.setOnClickListener(null);
    viewGetBackPwd = null;
    viewBtnLoginRegister.setOnClickListener(null);
    viewBtnLoginRegister = null;
  }
}
