/*
 * Shows a list of business remarks as rows of content, user name and time, and reports row taps
 * through an optional listener. onCreateViewHolder registers the adapter itself as each row's
 * click listener. onBindViewHolder stores the row's position in the view tag, and onClick reads
 * that tag back to tell the listener which row was tapped.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.order.bean.BusinessRemarksBean;

import java.util.List;

public class BusinessRemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener  {
    private Context mContext;
    /**
     * Held as passed, so changes the caller makes to this list show up after the adapter is
     * notified.
     */
    private List<BusinessRemarksBean> mList;
    private OnItemClickListener mItemClickListener;
    public BusinessRemarkAdapter(Context context,List<BusinessRemarksBean> mlist){
        this.mList=mlist;
        mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(
                R.layout.business_remarkl_list_item, viewGroup, false);
        BusinessRemarkAdapter.ViewHolder vh = new BusinessRemarkAdapter.ViewHolder(itemView);
        // One adapter-wide listener serves every row, which is why the position must come from the
        // view tag.
        itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int  i) {
        // Reset on every bind because recycled views move between positions; a view rebound from
        // row 7 to row 2 must report 2.
        viewHolder.itemView.setTag(i);
        ViewHolder holder=(ViewHolder)viewHolder;
        BusinessRemarksBean bean=mList.get(i);
        String content =bean.getContent();
        String time =bean.getRemarkTime();
        String name=bean.getUserName();

        // Null and empty strings both become "", so a missing field shows a blank row cell.
        holder.contentTv.setText(TextUtils.isEmpty(content)?"":content);
        holder.NameTv.setText(TextUtils.isEmpty(name)?"":name);
        holder.timeTv.setText(TextUtils.isEmpty(time)?"":time);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {

        if (mItemClickListener != null) {
            // Unboxes the Integer set in onBindViewHolder; the tag is always set before a row can
            // be shown and tapped.
            int position = (int)view.getTag();
            mItemClickListener.onClick(view, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.tv_name)
        TextView NameTv;
        @BindView(R.id.tv_time)
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
