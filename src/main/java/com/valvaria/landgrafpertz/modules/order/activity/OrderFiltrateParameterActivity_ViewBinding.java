/*
 * Connects OrderFiltrateParameterActivity's annotated fields and click handlers to the views of a
 * layout, through ButterKnife. The constructor looks up each required view and stores the six
 * field views into the activity. It also sets debouncing click listeners that call the activity's
 * handlers. The five clicked views are kept in fields so that unbind can remove their listeners.
 * unbind may run only once; afterwards the activity no longer holds any of the views.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class OrderFiltrateParameterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private OrderFiltrateParameterActivity target;

  /**
   * Each of these view fields holds one clicked view, only so unbind can detach its listener.
   */
  private View view2131297454;

  private View view2131297461;

  private View view2131296272;

  private View view2131297235;

  private View view2131297180;

  @UiThread
  public OrderFiltrateParameterActivity_ViewBinding(OrderFiltrateParameterActivity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFiltrateParameterActivity_ViewBinding(final OrderFiltrateParameterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.customerEt = Utils.findRequiredViewAsType(source, R.id.customerEt, "field 'customerEt'", EditText.class);
    target.ordrNumEt = Utils.findRequiredViewAsType(source, R.id.ordrNumEt, "field 'ordrNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.startDateTv, "field 'startDateTv' and method 'onStartDateTvClicked'");
    target.startDateTv = Utils.castView(view, R.id.startDateTv, "field 'startDateTv'", TextView.class);
    view2131297454 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv, "field 'statusTv' and method 'onStatusTvClicked'");
    target.statusTv = Utils.castView(view, R.id.statusTv, "field 'statusTv'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked View into the TextView parameter that onStatusTvClicked
        // declares.
        target.onStatusTvClicked(Utils.castParam(p0, "doClick", 0, "onStatusTvClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.PlatformTv, "field 'PlatformTv' and method 'onViewsClicked'");
    target.PlatformTv = Utils.castView(view, R.id.PlatformTv, "field 'PlatformTv'", TextView.class);
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked();
      }
    });
    // resetBtn and queryBtn have no field in the activity, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.resetBtn, "method 'onResetBtnClicked'");
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.queryBtn, "method 'onQueryBtnClicked'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFiltrateParameterActivity target = this.target;
    // A second unbind throws at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.customerEt = null;
    target.ordrNumEt = null;
    target.startDateTv = null;
    target.statusTv = null;
    target.PlatformTv = null;

    // Removing the listeners cuts the link from the views back to the activity through the
    // anonymous handlers.
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
