/*
 * Fills a timeline row holder's time text, remark text, top connecting line and dot image from a
 * row view, and clears them on unbind. Each lookup is required, so the row layout must contain all
 * four ids or construction throws.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;

public class PartTimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartTimeLineAdapter.ViewHolder target;

    @UiThread
    public PartTimeLineAdapter$ViewHolder_ViewBinding(PartTimeLineAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field 'tvTopLine'", TextView.class);
        // tvDot is bound as an ImageView, matching the field type in the holder.
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartTimeLineAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_remark = null;
        target.tvTopLine = null;
        target.tvDot = null;
    }
}
