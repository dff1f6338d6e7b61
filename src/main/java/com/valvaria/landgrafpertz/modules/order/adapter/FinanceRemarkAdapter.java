/*
 * Shows finance remarks as rows of content, user name and time, and reports row taps through an
 * optional listener. It inflates the same row layout as the business remark adapter. The adapter
 * registers itself as each row's click listener, stores the bound position in the view tag and
 * reads it back on click to pass the row index on.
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
import com.valvaria.landgrafpertz.modules.order.bean.FinanceRemarksBean;

import java.util.List;

public class FinanceRemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener  {
    private Context mContext;
    /**
     * Held as passed, not copied, so the caller's later edits appear once the adapter is notified.
     */
    private List<FinanceRemarksBean> mList;
    private OnItemClickListener mItemClickListener;
    public FinanceRemarkAdapter(Context context,List<FinanceRemarksBean> mlist){
        this.mList=mlist;
        mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(
                R.layout.business_remarkl_list_item, viewGroup, false);
        FinanceRemarkAdapter.ViewHolder vh = new FinanceRemarkAdapter.ViewHolder(itemView);
        // One shared listener for all rows, so the tag set during binding is what tells rows
        // apart.
        itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int  i) {
        // Rebound views get their current position; without this a recycled view would report the
        // row it showed before.
        viewHolder.itemView.setTag(i);
        ViewHolder holder=(ViewHolder)viewHolder;
        FinanceRemarksBean bean=mList.get(i);
        String content =bean.getContent();
        String time =bean.getRemarkTime();
        String name=bean.getUserName();

        // Null or empty fields are shown as "", so no text view is left with stale text from a
        // recycled row.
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
            // Unboxes the Integer tag stored during binding; a row is always bound before it can
            // be tapped.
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
