/*
 * Shows shop orders in a RecyclerView, one item_chat_shop_order row per entry. onCreateViewHolder
 * inflates a row and wraps it in a ViewHolder, whose constructor binds its views. onBindViewHolder
 * then copies one order's status, goods name, date, order number, quantity and amount into those
 * views. The list given to the constructor is held by reference, so its current size drives
 * getItemCount.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.Bean.FindOrdersByCompanyIdResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ChatShopOrderAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * The constructor replaces this empty ArrayList with the list it receives, and a null argument
     * would make getItemCount throw.
     */
    private List<FindOrdersByCompanyIdResponseBean.DataBean.AppInfoBean.OrderListBean> orderBeanList = new ArrayList<>();

    public ChatShopOrderAdatper(Context mContext, List<FindOrdersByCompanyIdResponseBean.DataBean.AppInfoBean.OrderListBean> orderBeanList) {
        this.mContext = mContext;
        this.orderBeanList = orderBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, while leaving the attaching to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_shop_order, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ViewHolder instances.
        ViewHolder viewHolder = (ViewHolder) holder;

        FindOrdersByCompanyIdResponseBean.DataBean.AppInfoBean.OrderListBean orderBean = orderBeanList.get(position);
        viewHolder.orderStateTv.setText(orderBean.getOrder_status_message());
        viewHolder.nameTv.setText(orderBean.getGoods_name());
        viewHolder.dateTv.setText(orderBean.getFormatCreateTime());
        viewHolder.orderSnTv.setText(orderBean.getOrder_sn());
        viewHolder.numberTv.setText(orderBean.getGoods_num());
        // If getOrder_money returns "12.50", the row reads " ¥ 12.50", with a space on each side
        // of the sign.
        viewHolder.amountTv.setText(" ¥ " + orderBean.getOrder_money());

    }

    @Override
    public int getItemCount() {
        return orderBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderStateTv)
        TextView orderStateTv;
        @BindView(R.id.picIv)
        ImageView picIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.amountTv)
        TextView amountTv;
        @BindView(R.id.orderSnTv)
        TextView orderSnTv;
        @BindView(R.id.dateTv)
        TextView dateTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
