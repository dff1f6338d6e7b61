/*
 * Connects RejectActivity's @BindView fields and its submit click to the inflated views, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view. Every
 * lookup is required, so a layout missing one of these ids fails at bind time rather than leaving
 * a null field.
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

public class RejectActivity_ViewBinding implements Unbinder {
    private RejectActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View submitView;

    @UiThread
    public RejectActivity_ViewBinding(RejectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RejectActivity_ViewBinding(final RejectActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        // A debouncing listener, so taps that arrive before the previous click has been handled
        // are dropped instead of submitting the reject again.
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
        RejectActivity target = this.target;
        // unbind may run once; a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvRemarkTitle = null;
        target.etRemark = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
