/*
 * Shows a plain list of brand name strings, one text row each, and reports taps on a row as its
 * position. The adapter itself is the click listener for every row view; onBindViewHolder stores
 * the position as the view's tag and onClick reads it back. A null list is shown as empty, and
 * taps are ignored until setOnItemClickListener has been called.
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

import java.util.List;

public class GoodsBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    /**
     * Package-private and held by reference, so changes made to it elsewhere show up only after
     * the adapter is notified.
     */
    List<String> mList;
    private OnItemClickListener mItemClickListener;
    public GoodsBrandAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.good_brand_item, parent, false);
        ViewHolder holder = new ViewHolder(view,this);
        // One handler serves all rows, so it relies on the position tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Plain setTag with no key; onClick reads it back with getTag() and unboxes it to int.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = mList.get(position);
        viewHolder.nameTv.setText(name);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called with it.
        return mList == null ? 0 :mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            int pos = (int) v.getTag();
            mItemClickListener.onClick(v, pos);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView nameTv;

        ViewHolder(View itemView, GoodsBrandAdapter brandAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
