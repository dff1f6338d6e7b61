/*
 * Adapter that lists the goods of an order, one row per OrderGoodsBean, showing its picture, name,
 * line total, quantity with unit price, OE code and self code. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag, loads the picture through ImageLoaderUtil and
 * computes the line total with BigDecimal.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.modules.order.bean.OrderGoodsBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情列表
 */
public class GoodsDetialsListAdapter extends BaseAdapter {


    private Context context;

    private List<OrderGoodsBean> list;
    boolean onlyOnce = false;

    /**
     * The list is held by reference, so getCount and getView read the caller's list directly and
     * it must not be null.
     */
    public GoodsDetialsListAdapter(Context context, List<OrderGoodsBean> list, boolean onlyOnce) {
        this.context = context;
        this.list = list;
        this.onlyOnce = onlyOnce;
    }




    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives back the position, not the bean, so callers must index the list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.goodsdetialslist_item, null);
            holder.goodIV = (ImageView) view.findViewById(R.id.iv_good_pic);
            holder.Name = (TextView) view.findViewById(R.id.tv_name);
            holder.goodsPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.goodsOE = (TextView) view.findViewById(R.id.tv_oe);
            holder.goodsNumber = (TextView) view.findViewById(R.id.tv_acount);
            holder.tv_self_code_oe = (TextView) view.findViewById(R.id.tv_self_code_oe);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        OrderGoodsBean bean = list.get(position);

        String goods_image = bean.getGoods_image();

        // The image view gets a new load on every bind, so a recycled row does not keep the
        // previous item's picture; ease_default_image is passed as the default drawable.
        ImageLoaderUtil.load(context, holder.goodIV, goods_image, R.drawable.ease_default_image);
        String goods_name = bean.getGoods_name();
        holder.Name.setText("" + goods_name);

        double goods_pay_price = bean.getGoods_pay_price();
        int goods_num = bean.getGoods_num();
        // Line total is unit price times quantity, computed in decimal from the price's shortest
        // text form, e.g. 12.5 × 3 shows "￥37.5" and 0.1 × 3 shows "￥0.3".
        holder.goodsPrice.setText("￥" + new BigDecimal(String.valueOf(goods_pay_price))
                .multiply(BigDecimal.valueOf(goods_num)).toPlainString());
        // The second line repeats the quantity and the plain unit price, e.g. x3  ￥12.5 for three
        // items at 12.5, beside the total of ￥37.5 above.
        holder.goodsNumber.setText("x" + goods_num + "  ￥" + bean.getGoods_pay_price());

        String oe = bean.getOe();
        // TextUtils.isEmpty is true for null as well as for empty text, so a missing OE code
        // leaves only the label OE码：. The self code on the next line is handled the same way.
        holder.goodsOE.setText("OE码：" + (TextUtils.isEmpty(oe) ? "" : oe));
        holder.tv_self_code_oe.setText("自编码：" + (TextUtils.isEmpty(bean.getGood_code()) ? "" : bean.getGood_code()));
        return view;
    }

    public class ViewHolder {
        ImageView goodIV;
        TextView Name;
        TextView goodsPrice;
        TextView goodsOE;
        TextView goodsNumber;
        TextView tv_self_code_oe;
    }
}
