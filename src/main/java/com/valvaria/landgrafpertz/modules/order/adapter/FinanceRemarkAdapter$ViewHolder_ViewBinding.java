/*
 * Fills the three text fields of a finance remark row holder from a row view and clears them on
 * unbind. Each lookup is required, so a row layout without tv_content, tv_name or tv_time makes
 * construction throw.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class FinanceRemarkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FinanceRemarkAdapter.ViewHolder target;

    @UiThread
    public FinanceRemarkAdapter$ViewHolder_ViewBinding(FinanceRemarkAdapter.ViewHolder target, View source) {
        this.target = target;

        // The error text names the field so a failed lookup says which view id was missing.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
        target.NameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'NameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceRemarkAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.NameTv = null;
        target.timeTv = null;
    }
}
