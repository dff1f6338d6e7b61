package com.valvaria.landgrafpertz.modules.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.bean.CustomerSearchHistoryListBean;

import java.util.List;

/**
 * Customer search history: a tap on a keyword calls onClick, a tap on its delete mark onDel.
 */
public class ClientSearchAdapter extends RecyclerView.Adapter<ClientSearchAdapter.ViewHolder> {

    private Context mContext;
    private List<CustomerSearchHistoryListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public ClientSearchAdapter(Context context, List<CustomerSearchHistoryListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);

        void onDel(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.client_search_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.searchTv.setText(mList.get(position).getSearch());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDel(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView searchTv;
        TextView deleteTv;

        ViewHolder(View view) {
            super(view);
            searchTv = (TextView) view.findViewById(R.id.tv_search);
            deleteTv = (TextView) view.findViewById(R.id.tv_delete);
        }
    }
}
