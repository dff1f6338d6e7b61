/*
 * Lists payment records under a header row. getItemViewType marks position 0 as the title type and
 * every other position as a normal row. onCreateViewHolder picks the layout from that type, and
 * onBindViewHolder fills only normal rows from the bean at the same index. Because the count
 * equals the list size, the bean at index 0 sits behind the header and is never shown; an empty
 * list shows no header, and a one-item list shows only the header.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.order.bean.PaymentListBean;

import java.util.ArrayList;
import java.util.List;

public class GatheringAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int  ITEM_TITLE    = 0;
    public static final int ITEM_NORMAL   = 1;
    private Context mContext;
    /**
     * The initial empty list is replaced by the constructor's argument, which is kept by
     * reference.
     */
    private List<PaymentListBean> mlist=new ArrayList<>();

    public GatheringAdatper(Context context, List<PaymentListBean> mlist) {
        mContext = context;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         RecyclerView.ViewHolder holder = null;
        // The type comes from getItemViewType, so only position 0 gets the title layout.
        if (viewType == ITEM_TITLE) {
            holder = new TitleViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.gathering_title_item, parent, false));
        } else {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gathering_item, parent, false));
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

        // Title rows have no fields to fill, so binding skips them; the cast below holds because
        // only non-title positions reach it.
        if (getItemViewType(i) != ITEM_TITLE) {
            ViewHolder holder=(ViewHolder)viewHolder;
            PaymentListBean bean=mlist.get(i);
            String zfb_sn1 =bean.getPaySn();
            String orderSn=bean.getOrderSn();
            String addTime=bean.getPayTime();
            String confirmTime=bean.getConfirmTime();
            Double pay_money=bean.getCollectedAmount();
            String state=bean.getShowStatus();
            String payment=bean.getPayCode();
            // String concatenation renders a null field as the text "null", and the Double amount
            // is written with Double.toString, so an amount of 100 shows as 100.0.
            holder.zfbSnTV.setText(""+zfb_sn1);
            holder.orderSnTV.setText(""+orderSn);
            holder.addTimeTV.setText(""+addTime);
            holder.confirmTimeTV.setText(""+confirmTime);
            holder.pay_moneyTV.setText(""+pay_money);
            holder.paymentTV.setText(""+payment);
            holder.stateTV.setText(""+state);

        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a header; positions 1 onward map to list items 1 onward.
        if (position == 0) {
            return ITEM_TITLE;
        } else {
            return ITEM_NORMAL;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_zfb_sn)
        TextView zfbSnTV;
        @BindView(R.id.tv_orderSn)
        TextView orderSnTV;
        @BindView(R.id.tv_add_time)
        TextView addTimeTV;
        @BindView(R.id.tv_confirm_time)
        TextView confirmTimeTV;
        @BindView(R.id.tv_pay_money)
        TextView pay_moneyTV;
        @BindView(R.id.tv_payment)
        TextView paymentTV;
        @BindView(R.id.tv_state)
        TextView stateTV;
         ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
     static class TitleViewHolder extends RecyclerView.ViewHolder {
         /**
          * Has no bound fields, so the header row's content comes entirely from its layout.
          */
         TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
