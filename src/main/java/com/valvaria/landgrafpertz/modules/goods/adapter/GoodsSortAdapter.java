/*
 * Shows each ClassfiyBean's name in a one-text-view row and reports taps together with the row's
 * position. The adapter itself is the click listener of every row: onBindViewHolder stores the
 * bound position as the row's tag, and onClick reads that tag back and forwards the view and
 * position to the listener set through setOnItemClickListener.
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
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;

import java.util.List;

public class GoodsSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * The caller's list is held, not copied, so changes to it appear only after the adapter is
     * notified; a null list counts as empty.
     */
    List<ClassfiyBean> mList;

    public GoodsSortAdapter(Context context, List<ClassfiyBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.good_sort_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v1, this);
        // One shared listener serves every row, so which row was tapped is known only from its
        // tag.
        v1.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is the position at this bind; if items move without a rebind, the tag goes
        // stale.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = mList.get(position).getName();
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
        // With no listener set, taps are silently ignored.
        if (mItemClickListener != null) {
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

        ViewHolder(View v1, GoodsSortAdapter adapter) {
            super(v1);
            ButterKnife.bind(this, v1);
        }

    }
}
