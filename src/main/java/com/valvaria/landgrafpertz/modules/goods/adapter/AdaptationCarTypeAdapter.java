/*
 * Shows a list of ModelListBean car models in a RecyclerView, one row per entry, each labelled
 * with its brand, factory, series and style year joined together. A single isEdit flag, fixed at
 * construction, decides for every row which icon is drawn and whether the row reacts to taps. Row
 * taps are passed on as adapter positions to an optional MyItemClickListener set through
 * setOnItemClickListener; with none set, taps do nothing.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ModelListBean;

import java.util.List;

public class AdaptationCarTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity mContext;
    private List<ModelListBean> mList;
    private AdaptationCarTypeAdapter.MyItemClickListener mItemClickListener;
    /**
     * Applies to every row alike and has no setter, so switching mode means building a new
     * adapter.
     */
    private boolean isEdit;
    public AdaptationCarTypeAdapter(Activity context, List<ModelListBean> list, boolean isEdit) {
        this.mContext = context;
        // The list is kept by reference; binding and getItemCount read it directly, so callers who
        // change it must notify the adapter themselves.
        this.mList = list;
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adaptation_car_type_item, parent, false);
        AdaptationCarTypeAdapter.ViewHolder viewHolder = new AdaptationCarTypeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdaptationCarTypeAdapter.ViewHolder viewHolder = (AdaptationCarTypeAdapter.ViewHolder) holder;
        ModelListBean bean = mList.get(position);
        // Edit mode shows no_image and enables the row; otherwise ok_image is shown and the row is
        // disabled, so the click listener below only fires in edit mode.
        if (isEdit) {
            viewHolder.my_image.setBackgroundResource(R.mipmap.no_image);
        } else {
            viewHolder.my_image.setBackgroundResource(R.mipmap.ok_image);
        }
        viewHolder.ll_item.setEnabled(isEdit);
        String brand_name = bean.getBrand_name();
        String factory_name = bean.getFactory_name();
        String series_name = bean.getSeries_name();
        String style_year = bean.getStyle_year();
        // The four parts are joined with no separator, e.g. "A", "B", "C", "2015" gives "ABC2015".
        viewHolder.tv_car_type.setText(brand_name+factory_name+series_name+style_year);
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is the one captured when this row was bound.
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.my_image)
        ImageView my_image;
        @BindView(R.id.tv_car_type)
        TextView tv_car_type;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(AdaptationCarTypeAdapter.MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    /**
     * Callback for a tap on an enabled row, receiving that row's adapter position.
     */
    public interface MyItemClickListener {
        void onItemClick(int position);
    }
}
