/*
 * Connects LedgerSettingActivity's annotated fields to views found under a source view and sends
 * clicks on the bill type row and on the save text to the activity's handlers. The clicks go
 * through DebouncingOnClickListener, which ignores rapid repeat clicks. The one-argument
 * constructor uses the window's decor view as the source. unbind clears every view field and both
 * listeners, and it throws if called again.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class LedgerSettingActivity_ViewBinding implements Unbinder {
  private LedgerSettingActivity target;

  /**
   * Holds the bill type row so unbind can remove its click listener.
   */
  private View view2131296348;

  /**
   * Holds the save text view for the same reason.
   */
  private View view2131297581;

  @UiThread
  public LedgerSettingActivity_ViewBinding(LedgerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerSettingActivity_ViewBinding(final LedgerSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.openRb = Utils.findRequiredViewAsType(source, R.id.openRb, "field 'openRb'", RadioButton.class);
    target.closeRb = Utils.findRequiredViewAsType(source, R.id.closeRb, "field 'closeRb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.billTypeTv = Utils.findRequiredViewAsType(source, R.id.billTypeTv, "field 'billTypeTv'", TextView.class);
    // Looked up in two steps because this view both fills a field and receives the click handler.
    view = Utils.findRequiredView(source, R.id.billTypeLl, "field 'billTypeLl' and method 'onBillTypeLlClicked'");
    target.billTypeLl = Utils.castView(view, R.id.billTypeLl, "field 'billTypeLl'", LinearLayout.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillTypeLlClicked();
      }
    });
    target.limitLl = Utils.findRequiredViewAsType(source, R.id.limitLl, "field 'limitLl'", LinearLayout.class);
    target.limitEt = Utils.findRequiredViewAsType(source, R.id.limitEt, "field 'limitEt'", EditText.class);
    target.initReceivableEt = Utils.findRequiredViewAsType(source, R.id.initReceivableEt, "field 'initReceivableEt'", EditText.class);
    target.availableLimitTv = Utils.findRequiredViewAsType(source, R.id.availableLimitTv, "field 'availableLimitTv'", TextView.class);
    target.receivableLeftTv = Utils.findRequiredViewAsType(source, R.id.receivableLeftTv, "field 'receivableLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onTvAddClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerSettingActivity target = this.target;
    // Guards against a second unbind after target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.openRb = null;
    target.closeRb = null;
    target.radioGroup = null;
    target.billTypeTv = null;
    target.billTypeLl = null;
    target.limitLl = null;
    target.limitEt = null;
    target.initReceivableEt = null;
    target.availableLimitTv = null;
    target.receivableLeftTv = null;
    target.tvAdd = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
  }
}
