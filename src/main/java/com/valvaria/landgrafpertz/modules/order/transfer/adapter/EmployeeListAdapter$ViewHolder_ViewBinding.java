/*
 * Looks up the three TextViews of an EmployeeListAdapter.ViewHolder inside a row's view and
 * assigns them to the holder's fields, then nulls those fields on unbind. The ButterKnife.bind
 * call in the ViewHolder constructor triggers this lookup for every inflated row. The row layout
 * must contain all three ids with TextView types, or the lookup fails.
 */
package com.valvaria.landgrafpertz.modules.order.transfer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class EmployeeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EmployeeListAdapter.ViewHolder target;

    @UiThread
    public EmployeeListAdapter$ViewHolder_ViewBinding(EmployeeListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
        target.lineNameTv = Utils.findRequiredViewAsType(source, R.id.lineNameTv, "field 'lineNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeListAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.mobileTv = null;
        target.lineNameTv = null;
    }
}
