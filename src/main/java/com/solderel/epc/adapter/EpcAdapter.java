/*
 * Lists entries of an AssemblyAndTimerBean sub-list in a RecyclerView, one name per row. The
 * assemblyORTimer flag picks which name is shown. Each row's position is kept in its view tag on
 * bind. The adapter, acting as the click listener for every row, passes that position to the
 * registered MyItemClickListener.
 */
package com.solderel.epc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solderel.epc.R;
import com.solderel.epc.bean.AssemblyAndTimerBean;

import java.util.List;

public class EpcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference; getItemCount reads its size directly, so the caller notifies after
     * changing it.
     */
    private List<AssemblyAndTimerBean.SubListBean> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;

    public EpcAdapter(Context context, List<AssemblyAndTimerBean.SubListBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.epc_item, parent, false);
        TopViewHolder holder = new TopViewHolder(view);
        // One shared listener for every row; the tapped position comes from the view tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on each bind because recycled views move to new positions.
        holder.itemView.setTag(position);
        TopViewHolder mViewHolder = (TopViewHolder) holder;
        AssemblyAndTimerBean.SubListBean subListBean = mList.get(position);
        String assemblyORTimer = subListBean.getAssemblyORTimer();
        // "0" shows the sub_assembly name and "1" shows the assembly name. For example, an entry
        // with flag "1" and assembly "A" shows "A". Any other value sets no text during this bind.
        if (assemblyORTimer.equals("0")) {
            String subAssembly = subListBean.getSub_assembly();
            mViewHolder.NameTv.setText(TextUtils.isEmpty(subAssembly) ? "" : subAssembly);
        } else if (assemblyORTimer.equals("1")) {
            String assembly = subListBean.getAssembly();
            mViewHolder.NameTv.setText(TextUtils.isEmpty(assembly) ? "" : assembly);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Reads back the position stored by onBindViewHolder; taps are ignored while no
            // listener is set.
            int pos = (int) v.getTag();
            mItemClickListener.onItemClick(v, pos);
        }
    }

    public static interface MyItemClickListener {
        public void onItemClick(View view, int pos);
    }

    public static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView NameTv;

        public TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
