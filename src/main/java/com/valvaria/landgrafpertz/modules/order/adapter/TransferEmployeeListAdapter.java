/*
 * Displays orders, one row per OrderListBean, and reports row taps. Each created row is inflated
 * from item_order_transfer_employee_list with this adapter as its click listener. Each bind stores
 * the position as the row tag, fills the text fields and picks the invoice badge from the taxes
 * flag. onClick turns the tag back into a position for the listener registered with
 * setOnItemClickListener.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.order.bean.OrderListBean;

import java.util.List;

public class TransferEmployeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "TransferEmployeeListAdapter";
    /**
     * Kept by reference. getItemCount and onBindViewHolder read it directly, so changes need an
     * adapter notify.
     */
    private List<OrderListBean> beans;
    private Context mContext;

    public TransferEmployeeListAdapter(Context context, List<OrderListBean> beans) {
        this.mContext = context;
        this.beans = beans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_transfer_employee_list, parent, false);
        ViewHolder myViewHolder = new ViewHolder(itemView);
        // A single listener instance covers all rows, and each row is told apart by its tag.
        itemView.setOnClickListener(this);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // 为根布局设置TAG 即position,我们可以在点击事件中获得布局和布局position
        holder.itemView.setTag(position);
        OrderListBean bean = beans.get(position);

        // Order number, status and creation time are set as they are. Money and platform name fall
        // back to empty text when empty.
        String orderSn = bean.getOrderSn();
        ((ViewHolder) holder).tvOrderSn.setText(orderSn);

        String orderStatusMessage = bean.getOrderStatusMessage();
        ((ViewHolder) holder).tvOrderStatus.setText(orderStatusMessage);

        // Store and buyer names are joined by two spaces. For example, store "A" and buyer "B"
        // give "A  B".
        String personName = bean.getStoreName() + "  " + bean.getBuyerName();
        ((ViewHolder) holder).tvPersonName.setText(personName);

        // The count is turned into text by concatenation. Passing the int itself to setText would
        // be read as a string resource id.
        int goodsNum = bean.getGoodsNum();
        ((ViewHolder) holder).goodNumTv.setText("" + goodsNum);

        String createTime = bean.getCreateTime();
        ((ViewHolder) holder).tvDate.setText(createTime);

        String orderMoney = bean.getOrderMoney();
        ((ViewHolder) holder).orderMoneyTv.setText(TextUtils.isEmpty(orderMoney) ? "" : orderMoney);

        String platformName = bean.getPlatformName();
        ((ViewHolder) holder).platmNameTv.setText(TextUtils.isEmpty(platformName) ? "" : platformName);
        // Only the exact string "1" selects the kai badge, and null, "0" or any other value
        // selects no_kai. Both branches set a background, so a recycled row never keeps the
        // previous order's badge.
        if("1".equals(bean.getIftaxes())) {
            ((ViewHolder) holder).invoiceTv.setBackground(mContext.getResources().getDrawable(R.mipmap.kai));
        } else {
            ((ViewHolder) holder).invoiceTv.setBackground(mContext.getResources().getDrawable(R.mipmap.no_kai));
        }

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        if (mItemClickListener != null) {
            // The position is the value tagged at the last bind.
            int position = (int) v.getTag();
            mItemClickListener.onItemClick(v, position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_good_num)
        TextView goodNumTv;
        @BindView(R.id.tv_order_money)
        TextView orderMoneyTv;
        @BindView(R.id.tv_creat_time)
        TextView tvDate;
        @BindView(R.id.tv_invoice)
        TextView invoiceTv;
        @BindView(R.id.tv_platm_name)
        TextView platmNameTv;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Callback for a tap on a whole row, given the row view and its bound position.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface MyDelClickListener {
        public void onDelClick(View view, int position);
    }

    private MyItemClickListener mItemClickListener;
    private MyDelClickListener mDelClickListener;

    /**
     * Replaces any earlier listener. A null listener stops click forwarding.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDelClickListener(MyDelClickListener listener) {
        this.mDelClickListener = listener;
    }
}
