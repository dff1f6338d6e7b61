/*
 * Looks up SelectBrandActivity's toolbar and brand RecyclerView by id with ButterKnife and throws
 * if either is missing; without a given root it searches the window's decor view. unbind nulls
 * both fields and throws if called a second time.
 */
package com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class SelectBrandActivity_ViewBinding implements Unbinder {
    private SelectBrandActivity target;

    @UiThread
    public SelectBrandActivity_ViewBinding(SelectBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBrandActivity_ViewBinding(SelectBrandActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.brandRv = Utils.findRequiredViewAsType(source, R.id.brandRv, "field 'brandRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectBrandActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.toolbar = null;
        target.brandRv = null;
    }
}
