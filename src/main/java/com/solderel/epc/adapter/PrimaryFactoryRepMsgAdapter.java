/*
 * Lists factory replacement parts in a RecyclerView, one row per FactoryReplaceBean, showing its
 * 4S price, OE code, factory abbreviation and brand. onCreateViewHolder inflates each row and
 * makes the adapter its click listener. onBindViewHolder fills the text and tags the row with its
 * position. onClick passes the tapped view and that position to the listener set through
 * setOnItemClickListener, and clicks before a listener is set are ignored.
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
import com.solderel.epc.bean.FactoryReplaceBean;

import java.util.List;

public class PrimaryFactoryRepMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference from the constructor with no default value, so a null list makes
     * getItemCount throw.
     */
    List<FactoryReplaceBean> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;

    public PrimaryFactoryRepMsgAdapter(Context mContext, List<FactoryReplaceBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            int position = (int) v.getTag();
            // The tapped row view is passed along with its bound position, so the listener gets
            // both at once.
            mItemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.factory_replace_msg_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // A single adapter-wide listener is enough because each row carries its own position as a
        // tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Refreshed on every bind so that recycled rows report their current position.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        FactoryReplaceBean factoryReplaceBean = mList.get(position);
        //4s价格
        String price_4s = factoryReplaceBean.getPrice_4s();
        // Each field falls back to an empty string when null or empty, so a recycled row never
        // keeps the previous bean's text.
        viewHolder.s4PriceTv.setText(TextUtils.isEmpty(price_4s) ? "" : price_4s);
        //配件oem码
        String kps_code = factoryReplaceBean.getKps_code();
        viewHolder.oeTv.setText(TextUtils.isEmpty(kps_code) ? "" : kps_code);
        //配件厂家
        String c_oem_abbrebiation = factoryReplaceBean.getC_oem_abbrebiation();
        viewHolder.factoryNameTv.setText(TextUtils.isEmpty(c_oem_abbrebiation) ? "" : c_oem_abbrebiation);
        //配件品牌
        String c_oem_brand = factoryReplaceBean.getC_oem_brand();
        viewHolder.brand_name_tv.setText(TextUtils.isEmpty(c_oem_brand) ? "" : c_oem_brand);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_4s_price)
        TextView s4PriceTv;
        @BindView(R.id.tv_oe)
        TextView oeTv;
        @BindView(R.id.tv_factory_name)
        TextView factoryNameTv;
        @BindView(R.id.brand_name_tv)
        TextView brand_name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
