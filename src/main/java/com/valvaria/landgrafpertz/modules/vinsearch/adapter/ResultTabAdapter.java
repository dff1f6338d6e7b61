/*
 * Shows a row of result tabs in a RecyclerView, one per ResultTabAdapterBean, each with a title
 * and a selected state taken from its bean. Binding tags the row with its position, and onClick
 * passes that position to the item listener when one is set. The adapter only displays selection
 * and never changes which bean is selected. Updating the beans and refreshing the list is up to
 * the caller.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.ResultTabAdapterBean;

import java.util.List;

public class ResultTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<ResultTabAdapterBean> beans;
    private MyItemClickListener mItemClickListener;
    private MyDetailClickListener myDetailClickListener;
    private Context mContext;

    public ResultTabAdapter(Context context, List<ResultTabAdapterBean> bean) {
        this.beans = bean;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.result_tab_item, parent,
                false);
        ViewHolder holder = new ViewHolder(layout);
        layout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder h = (ViewHolder) holder;
        ResultTabAdapterBean bean = beans.get(position);
        String title = bean.getTitle();
        h.tv_car_frame_num.setText(title);
        boolean selected = bean.isSelected();
        // Selection is set on both the text and its container every time, so a recycled row also
        // loses the selected look when its bean is not selected.
        h.tv_car_frame_num.setSelected(selected);
        h.ll_result_tab.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this throws
        // NullPointerException.
        return beans.size();
    }

    @Override
    public void onClick(View v) {
        // With only a default branch, every view using this listener is treated as an item click;
        // here that is each row root.
        switch (v.getId()) {
            default:
                if (mItemClickListener != null) {
                    // Reads the position tag that onBindViewHolder writes on the row.
                    int position = (int) v.getTag();
                    mItemClickListener.onItemClick(v, position);
                }
                break;
        }
    }

    //recyclerView的item监听接口
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface MyDetailClickListener {
        void onDetailClick(View view, int position);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDetailClickListener(MyDetailClickListener listener) {
        this.myDetailClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_frame_num)
        TextView tv_car_frame_num;

        @BindView(R.id.ll_result_tab)
        LinearLayout ll_result_tab;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
