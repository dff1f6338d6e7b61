/*
 * Shows employee statistics: position 0 is a title row from staff_statics_title_item, and each
 * later position shows one StaffDataBean's name, answer sum, average time and order money in a
 * staff_statics_item row. getItemViewType splits by position, and onCreateViewHolder and
 * onBindViewHolder rely on that split to create and fill the right holder.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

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
import com.valvaria.landgrafpertz.modules.enquiry.bean.StaffDataBean;

import java.util.ArrayList;
import java.util.List;

public class StaffStatisAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument, which must not be null because getItemCount calls size
     * on it.
     */
    private List<StaffDataBean> mlist = new ArrayList<>();
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_NORMAL = 1;

    public StaffStatisAdatper(Context mContext, List<StaffDataBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.staff_statics_title_item,
                    parent, false));
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.staff_statics_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Position 0 is the title, so the bean at index 0 is skipped: a list of four beans shows
        // the title and beans 1 to 3.
        if (viewType != ITEM_TITLE) {
            ViewHolder itemHolder = (ViewHolder) holder;
            StaffDataBean bean = mlist.get(position);

            String employeeName = bean.getEmployeeName();
            String answerSum = bean.getAnswerSum();
            double avgTime = bean.getAvgTime();
            double orderMoney = bean.getOrderMoney();
            // Appending an empty string turns a null name or answer sum into the text null instead
            // of passing null to setText.
            itemHolder.employeeNameTv.setText(employeeName + "");
            itemHolder.answerSumTv.setText(answerSum + "");
            // The doubles print with Java's default formatting, so an average of 3 shows as 3.0
            // and 2.5 as 2.5.
            itemHolder.avgTimeTv.setText(avgTime + "");
            itemHolder.orderMoneyTv.setText(orderMoney + "");


        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TITLE;
        }
        return ITEM_NORMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_employeeName)
        TextView employeeNameTv;
        @BindView(R.id.tv_answerSum)
        TextView answerSumTv;
        @BindView(R.id.tv_avgTime)
        TextView avgTimeTv;
        @BindView(R.id.tv_orderMoney)
        TextView orderMoneyTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
