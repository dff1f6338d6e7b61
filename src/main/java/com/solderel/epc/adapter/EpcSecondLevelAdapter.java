/*
 * Shows second-level EPC groups in a RecyclerView, one row per bean with an image, a name and a
 * text colour set by the bean's enable flag. onCreateViewHolder inflates each row and registers
 * the adapter itself as its click listener. onBindViewHolder fills the row and stores its position
 * as the view tag. onClick reads that tag back to tell the item listener which row was tapped, and
 * clicks are ignored until a listener is set.
 */
package com.solderel.epc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solderel.epc.R;
import com.solderel.epc.bean.EpcSecondLevelUIBean;
import com.solderel.epc.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class EpcSecondLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Starts empty, but the constructor replaces it with the caller's list by reference, so a null
     * list makes getItemCount throw.
     */
    List<EpcSecondLevelUIBean> mList = new ArrayList<>();
    private Context mContext;
    private MyItemClickListener mItemClickListener;

    public EpcSecondLevelAdapter(Context mContext, List<EpcSecondLevelUIBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The Integer tag was stored by onBindViewHolder, so this is the position the row was
            // last bound at.
            int position = (int) v.getTag();
            mItemClickListener.onItemClick(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_epc_second_level, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener instance serves every row, and rows are told apart only by their tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on every bind, since a recycled row must report its new position and not the one
        // from its earlier binding.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        EpcSecondLevelUIBean epcSecondLevelUIBean = mList.get(position);
        //大图标
        String imageUrl = epcSecondLevelUIBean.getImageUrl();
        ImageLoaderUtil.load(mContext, viewHolder.imageIv, imageUrl);
        //分组
        String name = epcSecondLevelUIBean.getName();
        // Null or empty names become an empty string, which also clears text left over from a
        // recycled row.
        viewHolder.nameTv.setText(TextUtils.isEmpty(name) ? "" : name);

        //判断分组是否可用，0不可用，1可用
        String enable = epcSecondLevelUIBean.getEnable();
        // Putting the constant first keeps a null flag from throwing. "1" gives black and "0"
        // light gray, and any other value sets no colour, so the text keeps the colour from its
        // previous binding.
        if ("1".equals(enable)) {
            viewHolder.nameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if ("0".equals(enable)) {
            viewHolder.nameTv.setTextColor(mContext.getResources().getColor(R.color.lightgray));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface MyItemClickListener {
        public void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.nameTv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
