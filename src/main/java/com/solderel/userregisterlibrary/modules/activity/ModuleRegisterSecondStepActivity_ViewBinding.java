/*
 * Assigns the toolbar field and forwards clicks on the confirm button to btn_conforim for
 * ModuleRegisterSecondStepActivity, then undoes both on unbind. The one-argument form looks the
 * views up from the window's decor view, so the layout must be in place first. Both lookups are
 * required and fail if the id is absent.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderel.userregisterlibrary.R;

public class ModuleRegisterSecondStepActivity_ViewBinding implements Unbinder {
  private ModuleRegisterSecondStepActivity target;

  private View btnConforimView;

  @UiThread
  public ModuleRegisterSecondStepActivity_ViewBinding(ModuleRegisterSecondStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleRegisterSecondStepActivity_ViewBinding(final ModuleRegisterSecondStepActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_conforim, "method 'btn_conforim'");
    btnConforimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_conforim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first, so the field can be nulled as the marker for a
    // cleared binding while the toolbar reference is still released through the copy.
    ModuleRegisterSecondStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    btnConforimView.setOnClickListener(null);
    btnConforimView = null;
  }
}
