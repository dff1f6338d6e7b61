/*
 * Lists replacement parts in a RecyclerView. Each row shows a part's kps_code in the OE column and
 * its part_brand in the brand column. The adapter is itself the click listener for every row; the
 * row's position is stored in its view tag at bind time and read back on click, then passed to the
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
import com.solderel.epc.bean.BrandReplace;

import java.util.List;

public class BrandRepMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The caller's list is used as is; getItemCount reads its size directly, so the caller must
     * notify the adapter after changing it.
     */
    List<BrandReplace> mList;
    private MyItemClickListener mItemClickListener;

    public BrandRepMsgAdapter(Context context, List<BrandReplace> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.brand_replace_msg_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener instance serves all rows and is attached once per created view; which row
        // was tapped comes from the tag, not from the listener.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rewritten on every bind because a recycled view is reused at a new position; onClick
        // relies on this value.
        holder.itemView.setTag(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        BrandReplace brandReplace = mList.get(position);
        mViewHolder.s4PriceTv.setText(TextUtils.isEmpty("") ? "" : "");
        String kps_code = brandReplace.getKps_code();
        // A null or empty code shows as empty text rather than failing.
        mViewHolder.oeTv.setText(TextUtils.isEmpty(kps_code) ? "" : kps_code);
        mViewHolder.factoryNameTv.setText(TextUtils.isEmpty("") ? "" : "");
        String brandName = brandReplace.getPart_brand();
        mViewHolder.brandNameTv.setText(TextUtils.isEmpty(brandName) ? "" : brandName);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_4s_price)
        TextView s4PriceTv;
        @BindView(R.id.tv_oe)
        TextView oeTv;
        @BindView(R.id.tv_factory_name)
        TextView factoryNameTv;
        @BindView(R.id.brand_name_tv)
        TextView brandNameTv;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching view binding class.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Unboxes the position stored at bind time; taps are ignored while no listener is set.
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
