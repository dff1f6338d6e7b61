/*
 * Shows a list of ReportSourceBean entries as rows with source name, warranty, price and remark,
 * and passes taps on a row or on its delete icon to listeners set from outside. RecyclerView calls
 * onCreateViewHolder to inflate sub_enquiry_detail_item and build a ViewHolder, whose fields
 * ButterKnife fills. It then calls onBindViewHolder to fill that holder for a position. The
 * adapter keeps the caller's list reference, so the rows reflect whatever that list holds when
 * they are next bound. The isHistory flag, set through setHistory, hides the delete icon on every
 * row.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportSourceBean;

import java.util.List;

/**
 * ui 的adapter
 */

public class SubEnquiryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ReportSourceBean> partsListBeans;
    /**
     * Package-private and false by default; when true, onBindViewHolder hides the delete icon
     * whatever the row's isAsk value, but only on rows bound after it is set.
     */
    boolean isHistory = false;
    private OnSourceClickListener onSourceClickListener;
    private OnSourceDelListener onSourceDelListener;

    public SubEnquiryDetailAdapter(Context context, List<ReportSourceBean> partsListBeans) {
        this.mContext = context;
        this.partsListBeans = partsListBeans;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sub_enquiry_detail_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Stores the bound position on the row view so code holding only the view can read it
        // back.
        holder.itemView.setTag(position);
        ViewHolder viewholder = (ViewHolder) holder;
        ReportSourceBean reportSourceBean = partsListBeans.get(position);
        String remark = reportSourceBean.getRemark();
        String qualityFrom = reportSourceBean.getQualityFrom();
        String warranty = reportSourceBean.getWarranty();
        String amount = reportSourceBean.getAmount();


        /**
         * 给数据绑上去
         */
        viewholder.sourceNameTv.setText(TextUtils.isEmpty(qualityFrom) ? "" : qualityFrom);
        // Each field goes through TextUtils.isEmpty, which is true for both null and zero-length
        // text, so a missing value shows as blank.
        viewholder.zhibaoTv.setText(TextUtils.isEmpty(warranty) ? "" : warranty);
        viewholder.remarkTv.setText(TextUtils.isEmpty(remark) ? "" : remark);
        viewholder.reportPriceTv.setText(TextUtils.isEmpty(amount) ? "" : amount);
        // An isAsk of "1" hides the delete icon and puts im_enquiry at the right of the source
        // name; any other value shows the icon and im_report. Both branches set both the
        // visibility and the drawable, because a recycled holder keeps whatever the previous row
        // set.
        if (reportSourceBean.getIsAsk().equals("1")) {
            viewholder.delIv.setVisibility(View.GONE);
            viewholder.sourceNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.im_enquiry), null);
        } else {
            viewholder.delIv.setVisibility(View.VISIBLE);
            viewholder.sourceNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.im_report), null);
        }
        // Runs after the isAsk branch so that in history mode the icon stays hidden even on rows
        // that branch made visible.
        if (isHistory) {
            viewholder.delIv.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; the position passed is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSourceClickListener != null) {
                    onSourceClickListener.sourceClick(v, position);
                }
            }
        });
        // Calls sourceDel with the bound position; with no delete listener set the tap does
        // nothing.
        viewholder.delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSourceDelListener != null) {
                    onSourceDelListener.sourceDel(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return partsListBeans == null ? 0 : partsListBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_source_name)
        TextView sourceNameTv;
        @BindView(R.id.iv_del)
        ImageView delIv;
        @BindView(R.id.tv_zhibao)
        TextView zhibaoTv;
        @BindView(R.id.tv_reportPrice)
        TextView reportPriceTv;
        @BindView(R.id.tv_remark)
        TextView remarkTv;


        ViewHolder(View view, SubEnquiryDetailAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnSourceClickListener {
        void sourceClick(View view, int position);
    }

    public void setOnSourceClickListener(OnSourceClickListener onSourceClickListener) {
        this.onSourceClickListener = onSourceClickListener;
    }

    public interface OnSourceDelListener {
        void sourceDel(View view, int position);
    }

    public void setOnSourceDelListener(OnSourceDelListener onSourceDelListener) {
        this.onSourceDelListener = onSourceDelListener;
    }

}
