/*
 * Shows the goods of one order as a nested list whose first item is a header. getItemViewType
 * marks position 0 as ITEM_TITLE and every other position as ITEM_NORMAL. onCreateViewHolder picks
 * the title or goods layout from that type, and onBindViewHolder fills only goods rows, reading
 * the bean at the same position. The caller supplies the list with a placeholder at index 0, as
 * SendReceiveAdapter does.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class SubReceiveSendAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this initial empty list with its argument, which is kept by
     * reference.
     */
    private List<ReceiveSendListBean.OrderGoodsListBean> mlist = new ArrayList<>();
    /**
     * View type values that getItemViewType returns and onCreateViewHolder tests.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_NORMAL = 1;

    public SubReceiveSendAdatper(Context context, List<ReceiveSendListBean.OrderGoodsListBean> mList) {
        this.mContext = context;
        this.mlist = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sub_send__receive_title_item, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sub_send__receive_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows have no bound fields, so the bean at index 0 is never read. For example, with
        // 3 items, positions 1 and 2 are filled from mlist.get(1) and mlist.get(2).
        if (getItemViewType(position) != ITEM_TITLE) {
            ReceiveSendListBean.OrderGoodsListBean bean = mlist.get(position);
            String goods_name = bean.getGoods_name();
            String oe = bean.getOe();
            String good_code = bean.getGood_code();
            // The unit is typed Object, so its text comes from toString through the string
            // concatenation below.
            Object goods_unit = bean.getGoods_unit();
            String sign_time = bean.getSign_time();
            String remark = bean.getRemark();
            int goods_num = bean.getGoods_num();
            // The "" + concatenation turns the int count and double price into text. The price
            // uses Java's default double format, so 12.5 shows as 12.5 and 20 shows as 20.0.
            double goods_total_price = bean.getGoods_total_price();
            ((ViewHolder) holder).NameTv.setText("" + goods_name);
            ((ViewHolder) holder).OETV.setText("" + oe);
            ((ViewHolder) holder).goodCodeTV.setText("" + good_code);
            ((ViewHolder) holder).goodsNumTV.setText("" + goods_num);
            ((ViewHolder) holder).goodsUnitTV.setText("" + goods_unit);
            ((ViewHolder) holder).goodsTotalPriceTV.setText("" + goods_total_price);
            ((ViewHolder) holder).signTimeTV.setText("" + sign_time);
            ((ViewHolder) holder).remarkTV.setText("" + remark);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the placeholder too, so an order with n goods reports n + 1 items.
        return mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so whatever object sits at index 0 is rendered as the
        // header.
        return position == 0 ? ITEM_TITLE : ITEM_NORMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView NameTv;
        @BindView(R.id.tv_OE)
        TextView OETV;
        @BindView(R.id.tv_good_code)
        TextView goodCodeTV;
        @BindView(R.id.tv_goods_num)
        TextView goodsNumTV;
        @BindView(R.id.tv_goods_unit)
        TextView goodsUnitTV;
        @BindView(R.id.tv_goods_total_price)
        TextView goodsTotalPriceTV;
        @BindView(R.id.tv_sign_time)
        TextView signTimeTV;
        @BindView(R.id.tv_remark)
        TextView remarkTV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder with no bound views, since its layout shows fixed content.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {


        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
