/*
 * Shows area statistics in a RecyclerView, where position 0 is a header row with its own layout
 * and each later position is bound from the matching AreaDataBean. Rows index the caller's list
 * directly, so the bean at index 0 is never read and only takes up the header's slot in
 * getItemCount.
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
import com.valvaria.landgrafpertz.modules.enquiry.bean.AreaDataBean;

import java.util.ArrayList;
import java.util.List;

public class AreaStatisAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor and held by reference, so the caller's
     * changes show once the adapter is notified.
     */
    private List<AreaDataBean> mlist = new ArrayList<>();
    private Context mContext;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_NORMAL = 1;

    public AreaStatisAdatper(Context context, List<AreaDataBean> list) {
        mContext = context;
        mlist = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header gets its own layout and a holder with no bound fields.
        if (viewType == ITEM_TITLE) {
            View titleViewHolder = LayoutInflater.from(mContext).inflate(R.layout.area_statics_title_item, parent, false);
            return new TitleViewHolder(titleViewHolder);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.area_statics_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The header row has nothing to fill in, so binding is skipped for it.
        if (itemViewType != ITEM_TITLE) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The adapter position is used as the list index, so row n shows mlist.get(n).
            AreaDataBean areaDataBean = mlist.get(position);

            String lineName = areaDataBean.getLineName();
            String customerSum = areaDataBean.getCustomerSum();
            String askForPriceSum = areaDataBean.getAskForPriceSum();
            String answerSum = areaDataBean.getAnswerSum();
            double orderMoney = areaDataBean.getOrderMoney();

            viewHolder.lineNameTv.setText(lineName+"");
            viewHolder.customerSumTv.setText(customerSum+"");
            viewHolder.askForPriceSumTv.setText(askForPriceSum+"");
            viewHolder.answerSumTv.setText(answerSum+"");
            // orderMoney goes through Java's double-to-text conversion, so 1500 shows as 1500.0.
            viewHolder.orderMoneyTv.setText(orderMoney+"");


        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. An empty list shows no rows at all, not even a header,
        // because getItemCount is then 0.
        return position == 0 ? ITEM_TITLE : ITEM_NORMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lineName)
        TextView lineNameTv;
        @BindView(R.id.tv_answerSum)
        TextView answerSumTv;
        @BindView(R.id.tv_askForPriceSum)
        TextView askForPriceSumTv;
        @BindView(R.id.tv_customerSum)
        TextView customerSumTv;
        @BindView(R.id.tv_orderMoney)
        TextView orderMoneyTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * The header has no annotated fields, so its content comes from the layout alone.
         */
        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
