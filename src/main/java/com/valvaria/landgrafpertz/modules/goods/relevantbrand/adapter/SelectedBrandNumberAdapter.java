/*
 * Shows a list of strings as selected_brand_number_item rows, each with a delete icon. On every
 * bind, the adapter type decides whether that icon is visible. A tap on the icon reports the row's
 * current position and string to the listener, but the adapter never removes anything itself. The
 * list is held by reference.
 */
package com.valvaria.landgrafpertz.modules.goods.relevantbrand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.inteface.ItemDeleteListener;

import java.util.ArrayList;

/**
 * The chosen "brand number" pairs of RelevantBrandActivity. In UPDATE each pair has a delete mark
 * that hands its position to the ItemDeleteListener; SHOW only lists them. The caller changes the
 * list and notifies.
 */
public class SelectedBrandNumberAdapter extends RecyclerView.Adapter<SelectedBrandNumberAdapter.ViewHolder> {

    public enum AdapterType {
        UPDATE,//可删除
        SHOW//只显示
    }

    private Context mContext;
    private ArrayList<String> mList;
    /**
     * Defaults to UPDATE, so delete icons show unless SHOW is set.
     */
    private AdapterType mAdapterType = AdapterType.UPDATE;
    private ItemDeleteListener<String> mItemDeleteListener;

    public SelectedBrandNumberAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Only onBindViewHolder reads this value, so rows already on screen keep their icon state
     * until they are rebound. Set it before setAdapter, or notify afterwards.
     */
    public void setAdapterType(AdapterType adapterType) {
        this.mAdapterType = adapterType;
    }

    public void setItemDeleteListener(ItemDeleteListener<String> itemDeleteListener) {
        this.mItemDeleteListener = itemDeleteListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.selected_brand_number_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Only the icon responds to taps, not the whole row. The position is read at tap time, so
        // it stays correct after earlier rows are removed.
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemDeleteListener != null && position != RecyclerView.NO_POSITION) {
                    // Passes the position together with its string: tapping the third row calls
                    // onDelete(2, mList.get(2)). The row disappears only once the listener removes
                    // that entry and notifies the adapter.
                    mItemDeleteListener.onDelete(position, mList.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.brandNumberTv.setText(mList.get(position));
        // Set on every bind because holders are recycled. In SHOW mode, GONE also means the icon
        // can't be tapped.
        holder.deleteIv.setVisibility(AdapterType.UPDATE == mAdapterType ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView brandNumberTv;
        ImageView deleteIv;

        ViewHolder(View itemView) {
            super(itemView);
            brandNumberTv = (TextView) itemView.findViewById(R.id.tv_brand_number);
            deleteIv = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
