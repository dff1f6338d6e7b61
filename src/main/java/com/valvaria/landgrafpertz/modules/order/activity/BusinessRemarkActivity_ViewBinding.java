/*
 * Fills the activity's toolbar and RecyclerView fields from its view tree, and unbind clears them
 * again. Constructing the binding performs the binding, and unbind may run only once.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class BusinessRemarkActivity_ViewBinding implements Unbinder {
    private BusinessRemarkActivity target;

    @UiThread
    public BusinessRemarkActivity_ViewBinding(BusinessRemarkActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessRemarkActivity_ViewBinding(BusinessRemarkActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or the view found has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessRemarkActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mRecycleView = null;
    }
}
