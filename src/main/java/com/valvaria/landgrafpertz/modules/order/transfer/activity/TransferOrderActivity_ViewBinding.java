/*
 * Looks up the four views that TransferOrderActivity marks with @BindView and assigns them into
 * its package-visible fields, then sets those fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as the root of the lookup.
 * findRequiredViewAsType fails when an id is missing from the layout or the view has a different
 * type, so the layout must contain all four ids.
 */
package com.valvaria.landgrafpertz.modules.order.transfer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;

public class TransferOrderActivity_ViewBinding implements Unbinder {
    private TransferOrderActivity target;

    @UiThread
    public TransferOrderActivity_ViewBinding(TransferOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferOrderActivity_ViewBinding(TransferOrderActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOrderActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.searchView = null;
        target.mainRv = null;
        target.refreshLayout = null;
    }
}
