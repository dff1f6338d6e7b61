/*
 * Binds a list of EnquiryBean entries to item_chat_store_enquiry rows, one row per entry and no
 * header. Each row shows a status label, the ask date, brand, car model, VIN or OE text, a parts
 * summary and the key id.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.EnquiryBean;

import java.util.ArrayList;
import java.util.List;

public class ChatStoreEnquiryAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor and kept by reference, so caller changes
     * show after a notify call.
     */
    private List<EnquiryBean> mlist = new ArrayList<>();
    private Context mContext;


    public ChatStoreEnquiryAdatper(Context context, List<EnquiryBean> list) {
        mContext = context;
        mlist = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the single ViewHolder type is always the one created.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_store_enquiry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        EnquiryBean enquiryBean = mlist.get(position);

        //status	状态1=待报价，2=已报价，3=已成交
        //brand	品牌
        //ask_time	日期
        //car_model	车型
        //vin_code	车架号/OE号
        //partsName	品名摘要
        //parts_num	品名件数
        int status = enquiryBean.getStatus();
        String brand = enquiryBean.getBrand();
        String ask_time = enquiryBean.getAsk_time();
        String car_model = enquiryBean.getCar_model();
        String vin_code = enquiryBean.getVin_code();
        String partsName = enquiryBean.getPartsName();
        int parts_num = enquiryBean.getParts_num();
        String key_id = enquiryBean.getKey_id();

        // Only status values 1, 2 and 3 set a label; any other value skips all three branches.
        if (status == 1) {
            viewHolder.stateTv.setText("待报价");
        } else if (status == 2) {
            viewHolder.stateTv.setText("已报价");
        } else if (status == 3) {
            viewHolder.stateTv.setText("已成交");
        }
        // TextUtils.isEmpty is true for null as well as "", so each missing field shows as blank
        // text.
        viewHolder.dateTv.setText(TextUtils.isEmpty(ask_time) ? "" : ask_time);
        viewHolder.nameTv.setText(TextUtils.isEmpty(brand) ? "" : brand);
        viewHolder.tvCarModule.setText(TextUtils.isEmpty(car_model) ? "" : car_model);
        viewHolder.OETv.setText(TextUtils.isEmpty(vin_code) ? "" : vin_code);
        // The count is shown only with a non-empty partsName; for example, partsName "Filter" and
        // parts_num 3 give "Filter等3件".
        viewHolder.goodNameNumberTV.setText(TextUtils.isEmpty(partsName) ? "" : partsName + "等" + parts_num + "件");
        viewHolder.enquirySnTv.setText(TextUtils.isEmpty(key_id) ? "" : key_id);

        viewHolder.reportPriceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return mlist.size();
    }

    /**
     * Holds the row's eight text views, which ButterKnife fills in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stateTv)
        TextView stateTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.tv_car_module)
        TextView tvCarModule;
        @BindView(R.id.OE_Tv)
        TextView OETv;
        @BindView(R.id.good_name_numberTV)
        TextView goodNameNumberTV;
        @BindView(R.id.enquirySnTv)
        TextView enquirySnTv;
        @BindView(R.id.report_priceTV)
        TextView reportPriceTV;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
