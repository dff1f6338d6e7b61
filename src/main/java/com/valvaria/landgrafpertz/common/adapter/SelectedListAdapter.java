/*
 * Binds four text fields of each SelectedListAdapterBean into a RecyclerView row. A tap on a row
 * goes to an optional listener, which receives the tapped view and the row's current adapter
 * position and looks the item up itself.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.SelectedListAdapterBean;

import java.util.List;

/**
 * 选择列表（客户、物流公司）：名称、联系人、电话、地址；点击一行交给OnItemClickListener
 */
public class SelectedListAdapter extends RecyclerView.Adapter<SelectedListAdapter.ViewHolder> {

    private Context context;
    private List<SelectedListAdapterBean> list;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public SelectedListAdapter(Context context, List<SelectedListAdapterBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Can be set before or after binding, because each click reads this field at the moment of the
     * tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.core_selected_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SelectedListAdapterBean bean = list.get(position);
        holder.factoryName.setText(bean.getFactoryName());
        holder.name.setText(bean.getName());
        holder.mobile.setText(bean.getMobile());
        holder.address.setText(bean.getAddress());
        // A new listener is set on every bind, so a recycled holder never keeps a handler from an
        // earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so
                    // rows inserted or removed after binding still yield the right index; during
                    // removal it can be RecyclerView.NO_POSITION.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView factoryName;
        TextView name;
        TextView mobile;
        TextView address;

        ViewHolder(View itemView) {
            super(itemView);
            // Field names and view ids differ: factoryName fills tv_name and name fills tv_person.
            factoryName = (TextView) itemView.findViewById(R.id.tv_name);
            name = (TextView) itemView.findViewById(R.id.tv_person);
            mobile = (TextView) itemView.findViewById(R.id.tv_phonenumber);
            address = (TextView) itemView.findViewById(R.id.tv_adress);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
