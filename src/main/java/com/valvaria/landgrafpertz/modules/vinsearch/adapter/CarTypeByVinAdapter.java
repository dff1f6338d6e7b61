/*
 * Shows the car types found for a VIN in a RecyclerView, one row per CarTypeBean with a picture,
 * brand, type name and a detail link. Binding writes the row position as a tag on both the row and
 * its detail view. The shared onClick reads that tag back and, by view id, routes the click to the
 * detail listener or the item listener. Both listeners are optional, and a click is dropped when
 * the matching one is unset.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarInfoBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarTypeBean;

import java.util.List;

public class CarTypeByVinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<CarTypeBean> resultBeans;
    private MyItemClickListener mItemClickListener;
    private MyDetailClickListener myDetailClickListener;
    private Context mContext;

    public CarTypeByVinAdapter(Context context, List<CarTypeBean> bean) {
        this.resultBeans = bean;
        this.mContext = context;
    }

    /**
     * Swaps the backing list only; rows keep showing the old data until the caller notifies the
     * adapter of the change.
     */
    public void setBeans(List<CarTypeBean> bean) {
        this.resultBeans = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.search_result_item,parent,false);
        ViewHolder holder = new ViewHolder(layout);
        // This adapter is the single listener for both the row and its detail view, and onClick
        // tells them apart by view id.
        layout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onClick reads this tag back to report the tapped row, so it is set on every bind as
        // recycled rows move between positions.
        holder.itemView.setTag(position);
        ViewHolder h = (ViewHolder) holder;
        // A row whose car_info is null resets the recycled views so nothing from the previous row
        // remains.
        CarInfoBean car_info = resultBeans.get(position).getCar_info();

        if (car_info != null) {
            String url = car_info.getModepath();
            // With no url the image is reset to the default, so a recycled row does not keep the
            // last car's picture.
            if (url != null) {
                // Glide replaces any earlier request on this recycled ImageView, shows the default
                // image until the picture arrives and keeps the result in its disk cache.
                Glide.with(mContext).load(url).centerCrop().placeholder(R.drawable.default_ask).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(h.ivCar);
            } else {
                Glide.clear(h.ivCar);
                h.ivCar.setImageResource(R.drawable.default_ask);
            }
            h.tvTitleBrand.setText(car_info.getC_oem_brand());
            h.tvTitleType.setText(car_info.getC_timer_type_name());
        } else {
            Glide.clear(h.ivCar);
            h.ivCar.setImageResource(R.drawable.default_ask);
            h.tvTitleBrand.setText("");
            h.tvTitleType.setText("");
        }

        // The detail view gets its own position tag, so a tap on it reaches the detail listener
        // with the same position as its row.
        h.tvCarDetail.setOnClickListener(this);
        h.tvCarDetail.setTag(position);

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list given to the constructor or setBeans is null.
        return resultBeans.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_car_detail:
                if (myDetailClickListener != null) {
                    // The Integer tag set in onBindViewHolder is unboxed here.
                    int position = (int) v.getTag();
                    myDetailClickListener.onDetailClick(v, position);
                }
                break;
            default:
                if (mItemClickListener != null) {
                    int position = (int) v.getTag();
                    mItemClickListener.onItemClick(v, position);
                }
                break;
        }
    }

    //recyclerView的item监听接口
    public interface MyItemClickListener {
        void onItemClick(View view, int position);

    }

    public interface MyDetailClickListener {
        void onDetailClick(View view, int position);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDetailClickListener(MyDetailClickListener listener) {
        this.myDetailClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_title_brand)
        TextView tvTitleBrand;
        @BindView(R.id.tv_title_type)
        TextView tvTitleType;
        @BindView(R.id.tv_car_detail)
        TextView tvCarDetail;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
