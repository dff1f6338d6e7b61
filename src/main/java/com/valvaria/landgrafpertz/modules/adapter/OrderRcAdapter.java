/*
 * Shows one row per order: order number, status text, store and buyer names, goods count, creation
 * time, money, platform name, and an invoice badge chosen by the tax flag. Each row's root view
 * uses the adapter itself as its click listener. onBindViewHolder stores the row position in the
 * root's tag, and onClick reads it back and passes it to the item listener. Rows are recycled, so
 * every field is rewritten on each bind.
 */
package com.valvaria.landgrafpertz.modules.adapter;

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
import com.valvaria.landgrafpertz.modules.order.bean.OrderListBean;

import java.util.List;

public class OrderRcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final static String TAG = "OrderRcAdapter";
    private Context mContext;
    /**
     * Read directly on each bind and count call, so the adapter shows the list's current contents.
     */
    private List<OrderListBean> beans;

    public OrderRcAdapter(Context mContext, List<OrderListBean> beans) {
        this.mContext = mContext;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_rc_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One adapter instance listens on all rows; which row was clicked comes only from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stored as an Integer; onClick casts it back and unboxes it.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderListBean bean = beans.get(position);
        String orderSn = bean.getOrderSn();
        viewHolder.tvOrderSn.setText(orderSn);

        String orderStatusMessage = bean.getOrderStatusMessage();
        viewHolder.tvOrderStatus.setText(orderStatusMessage);

        // Two spaces separate the names, so store "A" and buyer "B" show as "A  B".
        String nameBuilder = bean.getStoreName() + "  " + bean.getBuyerName();
        viewHolder.tvPersonName.setText(nameBuilder);

        int goodsNum = bean.getGoodsNum();
        // Appending "" turns the count into text; passing the int itself to setText would treat it
        // as a string resource id.
        viewHolder.goodNumTv.setText(goodsNum + "");

        String createTime = bean.getCreateTime();
        viewHolder.tvDate.setText(createTime);

        String orderMoney = bean.getOrderMoney();
        // A null or empty amount shows as an empty string rather than keeping a recycled row's
        // value.
        viewHolder.orderMoneyTv.setText(TextUtils.isEmpty(orderMoney) ? "" : orderMoney);
        String platformName = bean.getPlatformName();
        viewHolder.platmNameTv.setText(TextUtils.isEmpty(platformName) ? "" : platformName);
        // Comparing from the literal side means a null flag falls to the no_kai branch instead of
        // throwing.
        if ("1".equals(bean.getIftaxes())) {
            viewHolder.invoiceTv.setBackground(mContext.getResources().getDrawable(R.mipmap.kai));
        } else {
            viewHolder.invoiceTv.setBackground(mContext.getResources().getDrawable(R.mipmap.no_kai));
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (null != mItemClickListener) {
            // The tag holds the position from the latest bind of this row.
            int position = (Integer) view.getTag();
            mItemClickListener.onItemClick(view, position);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * While no listener is set, row clicks are ignored.
     */
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnDelClickListener(MyDelClickListener delClickListener) {
        mDelClickListener = delClickListener;
    }

    private MyItemClickListener mItemClickListener;
    private MyDelClickListener mDelClickListener;

    public interface MyDelClickListener {
        void onDelClick(View view, int position);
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
            // Binding fills the annotated fields through the matching ViewBinding class, and
            // throws if any id is missing in order_rc_item.
            ButterKnife.bind(this, view);
        }
    }


}
