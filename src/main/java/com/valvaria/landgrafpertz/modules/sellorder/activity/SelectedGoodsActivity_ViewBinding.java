/*
 * Connects SelectedGoodsActivity to its layout. The constructor looks up each required view under
 * a root view, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handlers. Seven clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. Binding must happen after the layout is
 * in place. Unbind must then be called exactly once; it nulls the activity's view fields and
 * removes every listener set here.
 */
package com.valvaria.landgrafpertz.modules.sellorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.CircleView;
import com.valvaria.landgrafpertz.common.view.RecyclerViewEmptySupport;

public class SelectedGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. A null value afterwards marks the binding as cleared, which is how a
     * second unbind call is detected.
     */
    private SelectedGoodsActivity target;

    /**
     * Each of these holds a view that received a listener in the constructor, so unbind can reset
     * its listener to null. Only grayView is also an activity field; the others are reachable only
     * through these references.
     */
    private View view2131296724;
    private View view2131297581;
    private View view2131297319;
    private View view2131297643;
    private View view2131297656;
    private View view2131297699;
    private View view2131297885;

    @UiThread
    public SelectedGoodsActivity_ViewBinding(SelectedGoodsActivity target) {
        // Uses the window's decor view as the search root, so every required id must already be in
        // the window's hierarchy, meaning the content view has been set; otherwise the first
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedGoodsActivity_ViewBinding(final SelectedGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field if
        // the id is absent or the view is not of the given class. A layout change that drops or
        // retypes one of these views therefore fails here at bind time instead of later.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'totalPriceTv'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.shopCarNumTv = Utils.findRequiredViewAsType(source, R.id.shopcar_nu, "field 'shopCarNumTv'", CircleView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
        // grayView is both a field and a click target. The activity field is a plain View, so
        // findRequiredView is used without a cast, and the same view is also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.gray_back_view, "field 'grayView' and method 'onViewClicked'");
        target.grayView = view;
        view2131296724 = view;
        // The debouncing listener ignores a click that arrives before an earlier debounced click
        // has been re-enabled on the main thread, so a quick double tap does not run the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.goodReclyView = Utils.findRequiredViewAsType(source, R.id.good_reclyView, "field 'goodReclyView'", RecyclerViewEmptySupport.class);
        target.layoutNoDataView = Utils.findRequiredViewAsType(source, R.id.layout_no_data_good, "field 'layoutNoDataView'", LinearLayout.class);
        target.goodClassifyReclyView = Utils.findRequiredViewAsType(source, R.id.good_classify_recycleView, "field 'goodClassifyReclyView'", RecyclerView.class);
        target.shopCarReclyView = Utils.findRequiredViewAsType(source, R.id.shopcar_recycle_view, "field 'shopCarReclyView'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'mTabLayout'", TabLayout.class);
        // tv_add goes to onEmptyViewClicked rather than the shared onViewClicked, and it has no
        // activity field.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onEmptyViewClicked'");
        view2131297581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEmptyViewClicked(clickedView);
            }
        });
        // rl_shop_car, tv_confirm, tv_conti, tv_finish, tv_shopcar_clear and gray_back_view all
        // call the same onViewClicked(View), so that method must tell them apart by the clicked
        // view, for example by its id.
        view = Utils.findRequiredView(source, R.id.rl_shop_car, "method 'onViewClicked'");
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_conti, "method 'onViewClicked'");
        view2131297656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        view2131297699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopcar_clear, "method 'onViewClicked'");
        view2131297885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a repeated
        // call sees null and throws instead of clearing twice.
        SelectedGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity gets a NullPointerException, so
        // unbind belongs after the last use of these views.
        target.mToolbar = null;
        target.totalPriceTv = null;
        target.et_name = null;
        target.shopCarNumTv = null;
        target.refreshLayout = null;
        target.llCarLayout = null;
        target.grayView = null;
        target.goodReclyView = null;
        target.layoutNoDataView = null;
        target.goodClassifyReclyView = null;
        target.shopCarReclyView = null;
        target.mTabLayout = null;

        // Each anonymous listener captured the activity as target. Detaching the listeners stops
        // these views from keeping the activity reachable.
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131297581.setOnClickListener(null);
        view2131297581 = null;
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
        view2131297656.setOnClickListener(null);
        view2131297656 = null;
        view2131297699.setOnClickListener(null);
        view2131297699 = null;
        view2131297885.setOnClickListener(null);
        view2131297885 = null;
    }
}
