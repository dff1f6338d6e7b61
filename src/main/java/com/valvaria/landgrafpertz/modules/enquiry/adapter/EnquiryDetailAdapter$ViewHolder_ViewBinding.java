/*
 * Binds the view holder's fields to views found by id in an inflated item row, and clears them
 * again on unbind, following the Butter Knife pattern. The constructor looks up each required
 * view, cast to its declared type, and stores it on the target holder. unbind drops every stored
 * reference and the target itself, and can succeed only once per binding.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.CircleTextView;

/**
 * Keeps the holder it filled so that unbind can clear it; a null value means this binding has
 * already been cleared.
 */
public class EnquiryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EnquiryDetailAdapter.ViewHolder target;

    /**
     * Must run on the UI thread. Each lookup throws, naming the quoted field, if the id is missing
     * from source or the view has another type. So a layout change that removes or retypes one of
     * these views fails at binding time rather than later.
     */
    @UiThread
    public EnquiryDetailAdapter$ViewHolder_ViewBinding(EnquiryDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", CircleTextView.class);
        target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_part_remark, "field 'tvRemark'", TextView.class);
        target.norNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nor_name, "field 'norNameTv'", TextView.class);
        target.tvOE = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOE'", TextView.class);
        // The quoted names appear only in the failure message; keep them in step with the holder's
        // field names so that errors point at the right field.
        target.RL_OE = Utils.findRequiredViewAsType(source, R.id.rl_select_oe, "field 'RL_OE'", RelativeLayout.class);
        target.part_picture_numTv = Utils.findRequiredViewAsType(source, R.id.tv_part_picture_num, "field 'part_picture_numTv'", TextView.class);
        target.partIv = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'partIv'", ImageView.class);
        target.expandIv = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'expandIv'", ImageView.class);
        target.rcEnquiryStore = Utils.findRequiredViewAsType(source, R.id.rc_enquiry_store, "field 'rcEnquiryStore'", RecyclerView.class);
        target.rcUploadImg = Utils.findRequiredViewAsType(source, R.id.rc_upload_img, "field 'rcUploadImg'", RecyclerView.class);
        target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.rl_showImage = Utils.findRequiredViewAsType(source, R.id.rl_showImage, "field 'rl_showImage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnquiryDetailAdapter.ViewHolder target = this.target;
        // A second call throws instead of doing nothing, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call is caught by the check above.
        this.target = null;

        // Nulling each bound view lets the row's views be released while the holder object still
        // exists; it covers the same fields that the constructor sets.
        target.tvIndex = null;
        target.tvPartName = null;
        target.tvRemark = null;
        target.norNameTv = null;
        target.tvOE = null;
        target.RL_OE = null;
        target.part_picture_numTv = null;
        target.partIv = null;
        target.expandIv = null;
        target.rcEnquiryStore = null;
        target.rcUploadImg = null;
        target.ll_add = null;
        target.llHistory = null;
        target.rl_showImage = null;
    }
}
