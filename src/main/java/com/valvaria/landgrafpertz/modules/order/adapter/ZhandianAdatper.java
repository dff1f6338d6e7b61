/*
 * Shows a list of stations for an order and marks the one whose id equals selectId with a check
 * image. Rows are inflated from send_goods_station_item. Each bind shows the station name, plus
 * its contact name and phone.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.order.bean.SendOrderInfoBean;

import java.util.List;

public class ZhandianAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SendOrderInfoBean.DataBean.OrderBean.Station>stations;
    /**
     * Id of the station to mark. It is fixed at construction and has no setter, so a different
     * selection needs a new adapter.
     */
    private String selectId;

    public ZhandianAdatper(Context mContext, List<SendOrderInfoBean.DataBean.OrderBean.Station>datas,String selectId) {
        this.stations = datas;
        this.selectId = selectId;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.send_goods_station_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The title is the station name. The contact line joins contract name and phone with two
        // spaces, so "X" and "555" give "X  555".
        SendOrderInfoBean.DataBean.OrderBean.Station station = stations.get(position);
        // Both branches set visibility, so a recycled row never keeps another station's check
        // mark. Only rows whose id equals selectId show it.
        if(station.getId().equals(selectId)) {
            ((ViewHolder) holder).checkImage.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).checkImage.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).stationTitle.setText(""+station.getName());
        ((ViewHolder) holder).stationPeople.setText(station.getContractName()+"  "+station.getContractPhone());
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stationTitle)
        TextView stationTitle;
        @BindView(R.id.stationPeople)
        TextView stationPeople;
        @BindView(R.id.checkImage)
        ImageView checkImage;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
