/*
 * Shows client statistics in a RecyclerView, where position 0 is a header row with its own layout
 * and each later position is bound from the matching ClientDataBean. Rows index the caller's list
 * directly, so the bean at index 0 is never read and only takes up the header's slot in the item
 * count.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ClientDataBean;

import java.util.ArrayList;
import java.util.List;

public class ClientStatisAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor and held by reference.
     */
    private List<ClientDataBean> mlist = new ArrayList<>();
    private Context mContext;

    /**
     * View type codes: 0 for the header at position 0 and 1 for every other row.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_NORMAL = 1;

    public ClientStatisAdatper(Context context, List<ClientDataBean> list) {
        mContext = context;
        mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header inflates its own layout and needs no bound fields.
        if (viewType == ITEM_TITLE) {
            View titleView = LayoutInflater.from(mContext).inflate(R.layout.client_statics_title_item, parent, false);
            return new TitleViewHolder(titleView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.client_statics_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The header has no data, so only normal rows are filled in.
        if (itemViewType != ITEM_TITLE) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The adapter position is the list index, so a list of n beans gives one header and n
            // - 1 client rows.
            ClientDataBean clientDataBean = mlist.get(position);
            String customerTitle = clientDataBean.getCustomerTitle();
            String askForPriceSum = clientDataBean.getAskForPriceSum();
            int answerSum = clientDataBean.getAnswerSum();
            double orderMoney = clientDataBean.getOrderMoney();

            viewHolder.customerTitleTv.setText(customerTitle + "");
            viewHolder.askForPriceSumTv.setText(askForPriceSum + "");
            // answerSum is an int here and orderMoney a double, so 1500 shows as 1500.0.
            viewHolder.answerSumTv.setText(answerSum + "");
            viewHolder.orderMoneyTv.setText(orderMoney + "");
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; an empty list shows nothing.
        return position == 0 ? ITEM_TITLE : ITEM_NORMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customerTitle)
        TextView customerTitleTv;
        @BindView(R.id.tv_answerSum)
        TextView answerSumTv;
        @BindView(R.id.tv_askForPriceSum)
        TextView askForPriceSumTv;
        @BindView(R.id.tv_orderMoney)
        TextView orderMoneyTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * No annotated fields, so the header's text comes from its layout alone.
         */
        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
