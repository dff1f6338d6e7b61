/*
 * Wires the activity's password button to its passwordBtn method and removes that wiring on
 * unbind. The one-argument constructor binds against the window's decor view, so the content view
 * must already be set. unbind clears the target first, so a second call throws instead of touching
 * a listener that was already released.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderel.userregisterlibrary.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View passwordBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.passwordBtn, "method 'passwordBtn'");
    passwordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    passwordBtnView.setOnClickListener(null);
    passwordBtnView = null;
  }
}
