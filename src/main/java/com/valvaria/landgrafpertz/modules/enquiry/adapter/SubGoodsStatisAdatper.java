/*
 * Shows GoodsDataBean.QualitysBean items, one row each, with the item's qualityFrom, amount and
 * askForPriceSum values as text. RecyclerView inflates sub_good_statics_item rows in
 * onCreateViewHolder, and ButterKnife fills the holder's fields. onBindViewHolder then writes the
 * three values of the item at that position.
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
import com.valvaria.landgrafpertz.modules.enquiry.bean.GoodsDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求统计  adapter
 */

public class SubGoodsStatisAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The empty list from the initializer is always replaced by the constructor's argument.
     */
    private List<GoodsDataBean.QualitysBean> mlist = new ArrayList<>();

    public SubGoodsStatisAdatper(Context context, List<GoodsDataBean.QualitysBean> mlist) {
        this.mContext = context;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sub_good_statics_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GoodsDataBean.QualitysBean qualitysBean = mlist.get(position);
        String qualityFrom = qualitysBean.getQualityFrom();
        double amount = qualitysBean.getAmount();
        String askForPriceSum = qualitysBean.getAskForPriceSum();
        // Concatenating with an empty string turns each value into text; the double amount goes
        // through Double.toString, so 12 shows as "12.0" and 0.5 as "0.5".
        viewHolder.qualityFromTv.setText("" + qualityFrom);
        viewHolder.tv_amountTv.setText("" + amount);
        viewHolder.askForPriceSumTv.setText("" + askForPriceSum);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qualityFrom)
        TextView qualityFromTv;
        @BindView(R.id.tv_amount)
        TextView tv_amountTv;
        @BindView(R.id.tv_askForPriceSum)
        TextView askForPriceSumTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
