/*
 * Shows at most one row, holding an image, for a single ReportSourceBean. onCreateViewHolder
 * inflates sub_sub_enquiry_detail_item, and ButterKnife binds the holder's image view.
 * onBindViewHolder hands that view to ImageLoaderUtil.load. The bean decides only whether the row
 * exists.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportSourceBean;

/**
 * ui 的adapter
 */

public class SubSubEnquiryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ReportSourceBean partsListBeans;
    private OnCheckClickListener onCheckClickListener;

    public SubSubEnquiryDetailAdapter(Context context, ReportSourceBean partsListBeans) {
        this.mContext = context;
        this.partsListBeans = partsListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sub_sub_enquiry_detail_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Stores the bound position on the row view, as the other adapters here do.
        holder.itemView.setTag(position);
        ViewHolder viewholder = (ViewHolder) holder;


        /**
         * 给数据绑上去
         */

        ImageLoaderUtil.load(mContext, "", viewholder.showIM);

    }

    @Override
    public int getItemCount() {
        // One row when a bean was passed and none for null; the bean's contents are not read
        // anywhere in this adapter.
        return partsListBeans == null ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_show)
        ImageView showIM;

        /**
         * The adapter argument is not kept; ButterKnife.bind fills showIM from the row view.
         */
        ViewHolder(View view, SubSubEnquiryDetailAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public interface OnCheckClickListener {
        void onCheckClick(View view, int position);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

}
