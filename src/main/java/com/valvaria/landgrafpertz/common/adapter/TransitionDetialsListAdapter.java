/*
 * Fills list rows with the goods of a delivery order, one TmsOrderGoodsBean per row. Each row is
 * inflated once, its three TextViews are cached in a holder on the tag, and they are rewritten on
 * each reuse. Rows have no click handling.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.TransitionDetialsEntity;

import java.util.List;

/**
 * 配送单的商品列表：名称、数量、总价
 */
public class TransitionDetialsListAdapter extends BaseAdapter {

    private Context context;
    private List<TransitionDetialsEntity.SendTmsBean.TmsOrderGoodsBean> list;

    public TransitionDetialsListAdapter(Context context, List<TransitionDetialsEntity.SendTmsBean.TmsOrderGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null goods list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated; a recycled one brings its holder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.core_transition_goods_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.number = (TextView) convertView.findViewById(R.id.tv_goodsnumber);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransitionDetialsEntity.SendTmsBean.TmsOrderGoodsBean goods = list.get(position);
        holder.name.setText(goods.getGoods_name());
        // Values are appended as returned, so goods_num 3 shows as x3 and goods_total_price 45
        // shows as ￥45; nothing is multiplied by the quantity here.
        holder.number.setText("x" + goods.getGoods_num());
        holder.price.setText("￥" + goods.getGoods_total_price());
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView number;
        TextView price;
    }
}
