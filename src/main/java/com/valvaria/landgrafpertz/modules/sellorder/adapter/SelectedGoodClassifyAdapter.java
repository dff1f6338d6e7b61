/*
 * Shows a list of classify beans as RecyclerView rows, each with a name and a bar that is visible
 * only when the bean is checked. onBindViewHolder stores each row's position as a tag on its item
 * view. The shared onClick reads that tag back and reports the click to the listener set through
 * setOnItemClickListener. The adapter keeps the caller's list by reference, so a change to that
 * list appears once the caller notifies the adapter.
 */
package com.valvaria.landgrafpertz.modules.sellorder.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectGoodClassifyBean;

import java.util.List;

public class SelectedGoodClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    List<SelectGoodClassifyBean> mList;
    Activity mContext;

    public SelectedGoodClassifyAdapter(Activity context, List<SelectGoodClassifyBean> mList) {
        this.mList = mList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.selected_good_classify_item, parent, false);
        // Every row shares this adapter as its click handler, and rows are told apart only by the
        // position tag that onBindViewHolder sets.
        view.setOnClickListener(this);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled view reports its current position and
        // not the one from its previous item.
        holder.itemView.setTag(R.id.recycle_view_item_id, position);
        ViewHolder viewHolder = (ViewHolder) holder;

        SelectGoodClassifyBean bean = mList.get(position);
        boolean check = bean.isCheck();

        // Both branches set the bar visibility and the text color, so a recycled row never keeps
        // the checked look of the bean it showed before.
        if (check) {
            viewHolder.barTV.setVisibility(View.VISIBLE);
            viewHolder.classifyNameTv.setTextColor(Color.BLACK);
        } else {
            viewHolder.barTV.setVisibility(View.GONE);
            viewHolder.classifyNameTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        String name = bean.getName();
        viewHolder.classifyNameTv.setText(TextUtils.isEmpty(name) ? "" : name);

    }


    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The position comes from the tag of the clicked item view, e.g. a view last bound at
            // position 3 reports 3.
            int position = (Integer) v.getTag(R.id.recycle_view_item_id);
            mItemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so row 3 has id 3.
        return position;
    }

    /**
     * The listener type is the one declared in SelectedGoodListAdapter, and onClick checks it for
     * null, so passing null turns click reporting off.
     */
    public void setOnItemClickListener(SelectedGoodListAdapter.MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private SelectedGoodListAdapter.MyItemClickListener mItemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView classifyNameTv;
        @BindView(R.id.tv_bar)
        View barTV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
