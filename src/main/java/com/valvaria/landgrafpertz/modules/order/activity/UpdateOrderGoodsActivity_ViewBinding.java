/*
 * Binds the activity's toolbar, list view, total-price text and confirm text to views found under
 * a root view, and routes debounced taps on the confirm view to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses the work by
 * nulling the fields and removing the listener, and it may run only once per binding.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class UpdateOrderGoodsActivity_ViewBinding implements Unbinder {
    private UpdateOrderGoodsActivity target;

    /**
     * Held here so unbind can still remove the click listener after the activity's tvConform field
     * has been nulled.
     */
    private View conformView;

    @UiThread
    public UpdateOrderGoodsActivity_ViewBinding(UpdateOrderGoodsActivity target) {
        // The decor view is searched, so the content view must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateOrderGoodsActivity_ViewBinding(final UpdateOrderGoodsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // Looked up once as a plain View so the same instance serves both the typed field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.tv_conform, "field 'tvConform' and method 'onViewClicked'");
        target.tvConform = Utils.castView(view, R.id.tv_conform, "field 'tvConform'", TextView.class);
        conformView = view;
        // Repeated taps that land before a pending click has run are dropped, so onViewClicked
        // does not fire twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateOrderGoodsActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mListview = null;
        target.tvTotalPrice = null;
        target.tvConform = null;

        conformView.setOnClickListener(null);
        conformView = null;
    }
}
