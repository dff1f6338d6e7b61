/*
 * Lists car models in a RecyclerView, showing each model's c_oem_brand in the series column and
 * its c_timer_model_name in the part-info column. Each row's position is written into its view tag
 * on bind. The adapter, acting as the click listener for every row, reads that tag and reports the
 * position to the registered MyItemClickListener.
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
import com.solderel.epc.bean.CarModelListBean;

import java.util.List;

public class CarStyleRepMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The caller's list is used as is, and getItemCount reads its size on every call.
     */
    List<CarModelListBean> mList;
    private MyItemClickListener mItemClickListener;

    public CarStyleRepMsgAdapter(Context context, List<CarModelListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.car_style_replace_msg_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Attached once per created view; the same adapter instance handles clicks for all rows.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Refreshed on every bind so a recycled view reports its current position, not the one it
        // was created for.
        holder.itemView.setTag(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        CarModelListBean carModelListBean = mList.get(position);
        String seriesName = carModelListBean.getC_oem_brand();
        // Null or empty values show as empty text in both columns.
        mViewHolder.seriesNameTv.setText(TextUtils.isEmpty(seriesName) ? "" : seriesName);
        String partInfor = carModelListBean.getC_timer_model_name();
        mViewHolder.partInforTv.setText(TextUtils.isEmpty(partInfor) ? "" : partInfor);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.series_name)
        TextView seriesNameTv;
        @BindView(R.id.part_infor)
        TextView partInforTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag holds the boxed position from bind; nothing happens until a listener is set.
            int pos = (int) v.getTag();
            mItemClickListener.onItemClick(v, pos);
        }
    }


    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public static interface MyItemClickListener {
        public void onItemClick(View view, int pos);
    }
}
