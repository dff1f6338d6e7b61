/*
 * Lists send/receive order records in a RecyclerView, one row per ReceiveSendListBean, and each
 * row holds its own nested goods list shown by a SubReceiveSendAdatper. onCreateViewHolder
 * inflates a row, gives its inner list a vertical layout and divider, and registers this adapter
 * as the row's click listener. onBindViewHolder fills the text fields, stores the position as the
 * row tag and builds a fresh inner adapter. onClick reads that tag back and forwards it to the
 * listener set through setOnItemClickListener.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.order.bean.ReceiveSendListBean;

import java.util.ArrayList;
import java.util.List;

public class SendReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list is kept by reference, not copied, so callers that change it must notify the
     * adapter themselves.
     */
    private List<ReceiveSendListBean> mList;
    private Context mContext;

    public SendReceiveAdapter(Context context, List<ReceiveSendListBean> mList) {
        this.mList = mList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.send_receivel_list_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Layout manager and divider are set once per created holder, not on each bind, so
        // recycled rows don't stack extra divider decorations.
        holder.mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRecycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // One listener instance serves every row. The row is told apart by the tag set in
        // onBindViewHolder.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag must be set on every bind because a recycled view still carries its previous
        // position. onClick casts it back to int.
        holder.itemView.setTag(position);
        ReceiveSendListBean bean = mList.get(position);
        String sendOrderSn = bean.getSendOrderSn();
        String sendTime = bean.getSendTime();

        ((ViewHolder) holder).sendOrderSnTv.setText(TextUtils.isEmpty(sendOrderSn) ? "" : sendOrderSn);
        ((ViewHolder) holder).order_timeTV.setText(TextUtils.isEmpty(sendTime) ? "" : sendTime);


        // Like the two fields above, each detail field shows empty text when its value is null or
        // empty, so a recycled row never keeps an older row's text.
        String consigner = bean.getConsigner();
        String dispatchTime = bean.getDispatchTime();
        String consignerCompany = bean.getConsignerCompany();
        String dispatchOrderSn = bean.getDispatchOrderSn();
        ((ViewHolder) holder).sendPersonTV.setText(TextUtils.isEmpty(consigner) ? "" : consigner);
        ((ViewHolder) holder).deiveTimeTV.setText(TextUtils.isEmpty(dispatchTime) ? "" : dispatchTime);
        ((ViewHolder) holder).deiveCompanyTV.setText(TextUtils.isEmpty(consignerCompany) ? "" : consignerCompany);
        ((ViewHolder) holder).deiveSnTV.setText(TextUtils.isEmpty(dispatchOrderSn) ? "" : dispatchOrderSn);

        // 第0项为空占位，用作标题行
        List<ReceiveSendListBean.OrderGoodsListBean> goodsList = new ArrayList<>();
        // Goods therefore start at index 1. An order with 2 goods yields an inner list of size 3,
        // and an order with null or no goods still shows the title row alone.
        goodsList.add(0, new ReceiveSendListBean.OrderGoodsListBean());
        List<ReceiveSendListBean.OrderGoodsListBean> orderGoodsList = bean.getOrderGoodsList();
        if (orderGoodsList != null && orderGoodsList.size() > 0) {
            goodsList.addAll(orderGoodsList);
        }
        // A new inner adapter is built on each bind and replaces whatever the recycled row showed
        // before.
        SubReceiveSendAdatper adatper = new SubReceiveSendAdatper(mContext, goodsList);
        ((ViewHolder) holder).mRecycleView.setAdapter(adatper);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the position from the last bind, not a live adapter position.
            int position = (int) v.getTag();
            mItemClickListener.onClick(v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private OnItemClickListener mItemClickListener;

    /**
     * Receives the clicked row view and the position it was last bound to.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Holds a row's views. ButterKnife.bind fills the annotated fields through
     * SendReceiveAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderSn)
        TextView sendOrderSnTv;
        @BindView(R.id.tv_order_time)
        TextView order_timeTV;
        @BindView(R.id.recycleView)
        RecyclerView mRecycleView;
        @BindView(R.id.tv_send_person)
        TextView sendPersonTV;
        @BindView(R.id.tv_deive_time)
        TextView deiveTimeTV;
        @BindView(R.id.tv_deive_company)
        TextView deiveCompanyTV;
        @BindView(R.id.tv_deive_sn)
        TextView deiveSnTV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an id follows the slot rather than the record shown in
        // it.
        return position;
    }
}
