/*
 * Binds SendOrderWuliuChooseActivity's toolbar, radio group and list to their views and routes the
 * submit click to onViewClicked; unbind clears all of them. Views are looked up as required, so a
 * layout missing any of these ids fails as soon as binding starts. The radio group's change
 * listener is not set here but in initEventAndData, so unbind leaves it in place.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SendOrderWuliuChooseActivity_ViewBinding implements Unbinder {
    private SendOrderWuliuChooseActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View submitView;

    @UiThread
    public SendOrderWuliuChooseActivity_ViewBinding(SendOrderWuliuChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendOrderWuliuChooseActivity_ViewBinding(final SendOrderWuliuChooseActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rgSendType = Utils.findRequiredViewAsType(source, R.id.rg_send_type, "field 'rgSendType'", RadioGroup.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        // Debounced, so a second tap before the first is handled does not call onViewClicked again
        // and start a second send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendOrderWuliuChooseActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rgSendType = null;
        target.mRecycleView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
