/*
 * Shows a list of strings as good_brand_item rows and reports which row was tapped. The adapter
 * holds the list by reference, so the owner edits it and then calls a notify method to update the
 * rows. The click handler is attached once per holder and finds the row's current position at tap
 * time. It then passes the view, that position and the string to the listener.
 */
package com.valvaria.landgrafpertz.modules.goods.relevantbrand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.inteface.ItemClickListener;

import java.util.ArrayList;

/**
 * Brand names of one goods type (SelectBrandActivity); a tap hands the brand name to the
 * ItemClickListener.
 */
public class SelectBrandAdapter extends RecyclerView.Adapter<SelectBrandAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<String> mList;
    /**
     * Optional. Taps are ignored while it is null.
     */
    private ItemClickListener<String> mItemClickListener;

    public SelectBrandAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setItemClickListener(ItemClickListener<String> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.good_brand_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached here rather than in onBindViewHolder, so each recycled holder
        // keeps one listener. Because the position is read on every tap, it stays correct after
        // items shift.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder was removed or its position is waiting for a layout
                // pass. Skipping it avoids calling mList.get with -1.
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onClick(v, position, mList.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameTv.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
