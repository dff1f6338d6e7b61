/*
 * Lists SouceBean entries by their getPzName text in single-text rows and reports taps with the
 * row's position. The adapter is the click listener of every row: onBindViewHolder writes the
 * position into the row's tag, and onClick reads it back before calling the listener registered
 * through setOnItemClickListener.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.SouceBean;

import java.util.List;

public class QualityFromAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * This is the same list the caller passed. Changes to it show only after the adapter is
     * notified, and null yields zero items.
     */
    List<SouceBean> mList;

    public QualityFromAdapter(Context context, List<SouceBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.quality_from_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v1, this);
        // The listener is registered once, when the view is created, and is not set again on
        // rebind; the tag carries the per-item part.
        v1.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = mList.get(position).getPzName();
        viewHolder.nameTv.setText(name);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The cast assumes onBindViewHolder has already tagged this view with an Integer
            // position.
            int position = (int) v.getTag();
            mItemClickListener.onClick(v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;

        ViewHolder(View v1, QualityFromAdapter adapter) {
            super(v1);
            ButterKnife.bind(this, v1);
        }

    }
}
