/*
 * Lists order status choices, one row per entity. Each row shows the entity's name in blue when
 * its status flag is set and in black otherwise. Each row's root uses the adapter itself as its
 * click listener. The position saved in the tag during bind is read in onClick and passed to the
 * item listener.
 */
package com.valvaria.landgrafpertz.modules.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.entiry.OrderStatusAdapterEntity;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final static String TAG = "OrderStatusAdapter";
    private Context mContext;
    private List<OrderStatusAdapterEntity> beans;

    public OrderStatusAdapter(Context mContext, List<OrderStatusAdapterEntity> beans) {
        this.mContext = mContext;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_status_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // A single adapter instance handles clicks for every row; the clicked row is found only by
        // its tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Saved as an Integer so onClick can unbox it back into the position.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderStatusAdapterEntity entity = beans.get(position);
        String name = entity.getName();
        viewHolder.tvStatusName.setText(name);
        // Both branches set the color, so a recycled row never keeps the previous entity's
        // highlight.
        if (entity.isStatus()) {
            // parseColor reads the "#RRGGBB" hex form, giving opaque blue here and opaque black in
            // the other branch.
            viewHolder.tvStatusName.setTextColor(Color.parseColor("#2771FF"));
        } else {
            viewHolder.tvStatusName.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (null != mItemClickListener) {
            // The tag holds the position from this row's latest bind.
            int position = (Integer) view.getTag();
            mItemClickListener.onItemClick(view, position);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * While null, onClick does nothing, so clicks before a listener is set are dropped.
     */
    private MyItemClickListener mItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status_name)
        TextView tvStatusName;
        @BindView(R.id.ll_order_status)
        LinearLayout llOrderStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
