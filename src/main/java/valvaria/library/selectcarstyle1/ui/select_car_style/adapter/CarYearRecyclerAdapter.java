/*
 * Binds each year entry of the caller's list to a grid cell showing the style year and a formatted
 * model count, styled by the entry's isclick flag. The adapter only draws selection. A tap reports
 * the cell's current adapter position to the optional listener, so the listener must flip isclick
 * and notify the adapter for the cell to change.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.model.bean.SearchCarModelResposeBean;

/**
 * 年款网格（多选）：每格显示年款与车型数量，已选（isclick）的年款高亮并打勾
 */
public class CarYearRecyclerAdapter extends RecyclerView.Adapter<CarYearRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list, not a copy. It must be non-null, since getItemCount calls size() on
     * it.
     */
    private List<SearchCarModelResposeBean.DataBean.AppInfoBean> mList;
    private MyItemOnClickListener myItemOnClickListener;

    public CarYearRecyclerAdapter(Context context, List<SearchCarModelResposeBean.DataBean.AppInfoBean> list) {
        mContext = context;
        mList = list;
    }

    public void setMyItemOnClickListener(MyItemOnClickListener myItemOnClickListener) {
        this.myItemOnClickListener = myItemOnClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.easy_damage_select_car_style_item_recycler_car_year, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        SearchCarModelResposeBean.DataBean.AppInfoBean bean = mList.get(position);
        holder.carYearTv.setText(bean.getStyle_year());
        // model_sum is passed as the format argument of the selectcar_model_sum string.
        holder.carModelSumTv.setText(mContext.getString(R.string.selectcar_model_sum, bean.getModel_sum()));
        boolean isCheck = bean.isIsclick();
        // Colors, background and check icon are set in both branches, so a recycled cell never
        // keeps an earlier entry's look.
        int textColor = ContextCompat.getColor(mContext, isCheck ? R.color.red : R.color.black);
        holder.carYearTv.setTextColor(textColor);
        holder.carModelSumTv.setTextColor(textColor);
        holder.rootLl.setBackgroundResource(isCheck ? R.drawable.selectcar_year_checked_bg : R.drawable.selectcar_year_bg);
        holder.carYearIv.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        // A fresh listener is set on each bind and reads getAdapterPosition at tap time, so taps
        // follow moved items. It can report RecyclerView.NO_POSITION (-1) for an item that was
        // just removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemOnClickListener != null) {
                    myItemOnClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the four cell views once per inflated cell, so binds skip findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLl;
        TextView carYearTv;
        TextView carModelSumTv;
        ImageView carYearIv;

        MyViewHolder(View view) {
            super(view);
            rootLl = (LinearLayout) view.findViewById(R.id.rootLl);
            carYearTv = (TextView) view.findViewById(R.id.carYearTv);
            carModelSumTv = (TextView) view.findViewById(R.id.carModelSumTv);
            carYearIv = (ImageView) view.findViewById(R.id.carYearIv);
        }
    }

    public interface MyItemOnClickListener {
        void onClick(int position);
    }
}
