/*
 * Fills rows of categories, each showing a name and an image loaded from the ClassfiyBean's image
 * URL, and forwards taps to a MyItemClickListener. Each row's position is stored as its view tag
 * at bind time. The click listener attached when the row is created reads that tag, so one
 * listener per created view serves whatever item is later bound to it.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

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

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;

import java.util.List;

public class HotClaissfyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This list must not be null, because getItemCount and onBindViewHolder use it directly.
     */
    private List<ClassfiyBean> mList;
    private MyItemClickListener mItemClickListener;
    private static final String TAG = "HotClaissfyAdapter";

    public HotClaissfyAdapter(Context context, List<ClassfiyBean> data) {
        mList = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classfy, parent, false);
        // Created once per view holder. It reads the tag at click time, so a recycled view reports
        // the position of its current item.
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    int position = (int) v.getTag();
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        GoodsViewHolder viewHolder = new GoodsViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        ClassfiyBean classfiyBean = mList.get(position);
        String name = classfiyBean.getName();
        // A null or empty name is shown as blank text.
        viewHolder.nameTV.setText(TextUtils.isEmpty(name) ? "" : name);
        String imgUrl = classfiyBean.getImgUrl();
        // R.drawable.default_icon is passed to ImageLoaderUtil together with the URL, which may be
        // empty. What gets shown in that case is decided there.
        ImageLoaderUtil.load(mContext, viewHolder.mainIv, imgUrl, R.drawable.default_icon);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView nameTV;

        @BindView(R.id.iv_main)
        ImageView mainIv;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
