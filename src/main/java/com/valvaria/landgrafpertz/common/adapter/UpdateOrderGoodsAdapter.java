/*
 * Binds a list of OrderGoodsBean rows to a BaseAdapter for a list view. It inflates the row layout
 * only when no recycled view is given, and keeps the row's child views in a ViewHolder stored as
 * the view's tag. For each position, getView fills in the image, name, a decimal subtotal,
 * quantity with unit price, OE code, self code and remark. It then attaches delete and edit click
 * handlers, which pass the row view and position to an optional ItemClickListener set through
 * setmItemClickListener; until one is set, taps do nothing.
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

public class UpdateOrderGoodsAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor, so changes the caller makes to this list show once
     * the adapter is told the data changed.
     */
    private List<OrderGoodsBean> list;
    private Context context;

    public UpdateOrderGoodsAdapter(Context context, List<OrderGoodsBean> list) {
        this.context = context;
        this.list = list;
    }


    public class ViewHolder {
        ImageView goodIV;

        TextView Name;
        TextView goodsOE;

        TextView goodsPrice;

        TextView selfCodeTV;
        TextView goodsNumber;
        TextView remarkTv;

        TextView delTV;
        TextView editTV;

    }

    @Override
    public int getCount() {
        // The list must be non-null; the row count follows its current size.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as a boxed Integer, not the bean, so callers wanting the row
        // data must read the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        final View view;
        // Inflation and findViewById run only for new rows; recycled rows reuse the holder from
        // their tag, so every field set below must be reset on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View
                    .inflate(context, R.layout.update_ordr_goods_item, null);
            holder.goodIV = view.findViewById(R.id.iv_good_pic);
            holder.Name = view.findViewById(R.id.tv_name);
            holder.goodsPrice = view.findViewById(R.id.tv_price);
            holder.goodsOE = view.findViewById(R.id.tv_oe);
            holder.selfCodeTV = view.findViewById(R.id.tv_self_code);
            holder.goodsNumber = view.findViewById(R.id.tv_acount);
            holder.delTV = view.findViewById(R.id.tv_del);
            holder.editTV = view.findViewById(R.id.tv_edit);
            holder.remarkTv = view.findViewById(R.id.remarkTv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        OrderGoodsBean bean = list.get(i);
        String goods_image = bean.getGoods_image();
        ImageLoaderUtil.load(context, holder.goodIV, goods_image, R.drawable.ease_default_image);
        String goods_name = bean.getGoods_name();
        holder.Name.setText("" + goods_name);
        double goods_pay_price = bean.getGoods_pay_price();
        int goods_num = bean.getGoods_num();
        // The subtotal is computed in decimal from the price's shortest text form, so 0.1 × 3
        // shows as 0.3.
        holder.goodsPrice.setText("小计：￥" + new BigDecimal(String.valueOf(goods_pay_price))
                .multiply(BigDecimal.valueOf(goods_num)).toPlainString());
        // Unlike the subtotal, the unit price here is the double's default text form, e.g. 12.5
        // prints as "12.5".
        holder.goodsNumber.setText("数量：" + goods_num + "  ￥" + bean.getGoods_pay_price());
        String oe = bean.getOe();
        // A null or empty OE code leaves only the label, so a recycled row never keeps the
        // previous row's code.
        holder.goodsOE.setText("OE码：" + (TextUtils.isEmpty(oe) ? "" : oe));
        holder.selfCodeTV.setText("自编码：" + (TextUtils.isEmpty(bean.getGood_code()) ? "" : bean.getGood_code()));
        String remark = bean.getRemark();
        holder.remarkTv.setText(TextUtils.isEmpty(remark) ? "" : remark);

        /**
         * 删除商品
         */
        holder.delTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The handlers are replaced on every bind, so a recycled row reports its
                    // current position i. The view passed is the whole row, not the tapped text.
                    mItemClickListener.del(view, i);
                }
            }
        });
        holder.editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.deit(view, i);
                }
            }
        });
        return view;
    }

    /**
     * Read at click time, so setting or changing it later affects rows that are already bound.
     */
    ItemClickListener mItemClickListener;

    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Both methods receive the row view and its adapter position.
     */
    public interface ItemClickListener {
        void del(View v, int position);

        void deit(View v, int position);
    }
}
