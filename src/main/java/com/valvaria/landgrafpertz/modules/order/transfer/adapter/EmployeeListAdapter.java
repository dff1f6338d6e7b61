/*
 * Shows one row per employee with name, mobile and line name, read from a list that the caller
 * owns and mutates. A single adapter-level click listener is attached to every inflated row. On a
 * click, it reads the position stored in the row's tag during binding and forwards it to the
 * registered OnItemClickListener.
 */
package com.valvaria.landgrafpertz.modules.order.transfer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ListEmployeeDataBean;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * The constructor replaces this initial list with the caller's list; if the caller passes
     * null, getItemCount reports 0.
     */
    List<ListEmployeeDataBean.ListEmployeeBean> mList = new ArrayList<>();

    public EmployeeListAdapter(Context mContext, List<ListEmployeeDataBean.ListEmployeeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.employee_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view, EmployeeListAdapter.this);
        // The adapter itself handles clicks for every row, so no per-holder listener is needed.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The tag is refreshed on each bind so that a recycled view reports the position it
        // currently shows, and onClick reads it back.
        holder.itemView.setTag(position);
        ViewHolder h = (ViewHolder) holder;
        ListEmployeeDataBean.ListEmployeeBean bean = mList.get(position);

        h.nameTv.setText(bean.getEmployee_name());
        String mobile = bean.getEmployee_mobile();
        h.mobileTv.setText(mobile);
        h.lineNameTv.setText(bean.getLineName());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onClick(View v) {

        if (mItemClickListener != null) {
            // The Integer tag is unboxed here. Clicks that arrive before setOnItemClickListener is
            // called are ignored.
            int position = (int) v.getTag();
            mItemClickListener.onClick(v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.mobileTv)
        TextView mobileTv;
        @BindView(R.id.lineNameTv)
        TextView lineNameTv;

        ViewHolder(View view, EmployeeListAdapter employeeListAdapter) {
            super(view);
            // Fills nameTv, mobileTv and lineNameTv from the row view through the holder's binding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}
