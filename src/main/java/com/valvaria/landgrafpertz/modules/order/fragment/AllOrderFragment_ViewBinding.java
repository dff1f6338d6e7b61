/*
 * Binds two views of AllOrderFragment by id when it is constructed, a RecyclerView and a
 * SmartRefreshLayout, and clears them again in unbind. Both lookups are required, so a missing id
 * or a wrong view type fails while the binding is being built. unbind may run only once, because a
 * second call finds the target already nulled and throws IllegalStateException.
 */
package com.valvaria.landgrafpertz.modules.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
    private AllOrderFragment target;

    @UiThread
    public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
        this.target = target;

        target.rcEnquiry = Utils.findRequiredViewAsType(source, R.id.rc_enquiry, "field 'rcEnquiry'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields is what marks the binding as cleared for
        // any later unbind call.
        this.target = null;

        target.rcEnquiry = null;
        target.refreshLayout = null;
    }
}
