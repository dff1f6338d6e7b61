/*
 * Binds a list of customers to client_list_item rows in a RecyclerView, one row per entry, showing
 * store name, contact and mobile. Taps go to an optional listener together with the row's current
 * adapter position. The list is stored as given, so the caller changes it and then notifies the
 * adapter.
 */
package com.valvaria.landgrafpertz.modules.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerListBean;

import java.util.List;

/**
 * Customer rows of ClientListActivity: store name, contact and mobile.
 */
public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Not copied; a null list is allowed and counts as empty.
     */
    private List<CustomerListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public ClientListAdapter(Context context, List<CustomerListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * May be set before or after rows are bound, because the click handler reads the field when
     * the row is tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.client_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CustomerListBean bean = mList.get(position);
        holder.storeNameTv.setText(bean.getStoreName());
        holder.relationTv.setText(bean.getRelation());
        holder.mobileTv.setText(bean.getMobile());
        // A new click listener is set on each bind, replacing the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time instead of using the bound position,
                    // so rows shifted by later inserts or removals report where they are now. It
                    // can be RecyclerView.NO_POSITION while an update is pending.
                    mOnItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the three text views once per created row, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView storeNameTv;
        TextView relationTv;
        TextView mobileTv;

        ViewHolder(View view) {
            super(view);
            storeNameTv = (TextView) view.findViewById(R.id.tv_store_name);
            relationTv = (TextView) view.findViewById(R.id.tv_relation);
            mobileTv = (TextView) view.findViewById(R.id.tv_mobile);
        }
    }
}
