/*
 * Looks up every view GoodsActivity needs from one root, stores each in the activity's fields and
 * attaches debounced click listeners that forward to the activity's two click handlers. Each
 * clickable view is also kept in a field of this class so unbind can detach its listener. unbind
 * then nulls both the activity's fields and these references. The binding is built once, after the
 * layout is set, and unbound once.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;

/**
 * Binds the goods list screen: toolbar, refresh layout, list, the filter drawer and its rows and
 * buttons. The four drawer buttons go to onViewClick, the three filter rows to onViewClicked.
 */
public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as the already-cleared marker.
   */
  private GoodsActivity target;

  /**
   * These seven view references exist only so unbind can remove the listeners set on them.
   */
  private View view2131296901;

  private View view2131296915;

  private View view2131296905;

  private View view2131297590;

  private View view2131297486;

  private View view2131297499;

  private View view2131297640;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched untyped first so its listener and stored
    // reference can be set, then cast into the typed field.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.goodReclyView = Utils.findRequiredViewAsType(source, R.id.good_reclyView, "field 'goodReclyView'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
    // If the id is missing, the description string goes into the exception message, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_allState, "field 'llAllState' and method 'onViewClicked'");
    target.llAllState = Utils.castView(view, R.id.ll_allState, "field 'llAllState'", LinearLayout.class);
    view2131296901 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click's reset has run
    // on the main thread, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views without listeners are looked up by type directly.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'll_classify' and method 'onViewClicked'");
    target.ll_classify = Utils.castView(view, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classfiyTv = Utils.findRequiredViewAsType(source, R.id.tv_classfiy, "field 'classfiyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four drawer buttons all call onViewClick, and each passes the tapped view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.tv_resest, "field 'tvResest' and method 'onViewClick'");
    target.tvResest = Utils.castView(view, R.id.tv_resest, "field 'tvResest'", TextView.class);
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClick'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClick'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the old view tree is not kept alive through them.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.goodReclyView = null;
    target.mDrawerLayout = null;
    target.drawerContent = null;
    target.llAllState = null;
    target.stateTv = null;
    target.ll_classify = null;
    target.classfiyTv = null;
    target.llBrand = null;
    target.tvResest = null;
    target.tvConfirm = null;
    target.tvDown = null;
    target.tvUp = null;

    // Each listener is removed before its reference is dropped, so a late tap on a view that is
    // still attached cannot call into the unbound activity.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
