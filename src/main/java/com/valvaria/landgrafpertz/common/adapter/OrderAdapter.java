/*
 * Fills list rows from OrderEntity objects. Each row is inflated once, its five TextViews are
 * cached in a ViewHolder kept as the tag, and they are rewritten for every position the row is
 * reused for. This adapter sets no click handling on rows.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.OrderEntity;

import java.util.List;

/**
 * 订单列表（旧版订单页）：订单号、状态、买家、金额、下单时间
 */
public class OrderAdapter extends BaseAdapter {

    private Context context;
    private Handler mHandler;
    private List<OrderEntity> list;

    public OrderAdapter(Context context, Handler handler, List<OrderEntity> list) {
        this.context = context;
        this.mHandler = handler;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to particular orders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and findViewById happen only for a new row; a recycled row takes its holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.core_order_item, null);
            holder.orderSn = (TextView) convertView.findViewById(R.id.tv_order_sn);
            holder.status = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.buyer = (TextView) convertView.findViewById(R.id.tv_person_name);
            holder.money = (TextView) convertView.findViewById(R.id.tv_order_money);
            holder.time = (TextView) convertView.findViewById(R.id.tv_creat_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderEntity entity = list.get(position);
        holder.orderSn.setText("订单号：" + entity.getOrder_sn());
        holder.status.setText(entity.getOrder_status());
        // Name and phone are joined with two spaces; string concatenation prints a null from
        // either getter as the text null.
        holder.buyer.setText("买家：" + entity.getBuyer_name() + "  " + entity.getBuyer_phone());
        // The amount is appended without formatting, so an order_money of 120 shows as ￥120.
        holder.money.setText("￥" + entity.getOrder_money());
        holder.time.setText(entity.getCreate_time());
        return convertView;
    }

    class ViewHolder {
        TextView orderSn;
        TextView status;
        TextView buyer;
        TextView money;
        TextView time;
    }
}
