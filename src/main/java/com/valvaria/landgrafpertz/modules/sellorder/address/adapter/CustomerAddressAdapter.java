/*
 * Shows a list of customer addresses in a RecyclerView and reports taps through one
 * MyItemClickListener. onCreateViewHolder inflates each row and makes the adapter itself the row's
 * click listener. onBindViewHolder fills in the name, the phone and a combined address line,
 * stores the position in the row's tag, and attaches the edit and delete listeners. A tap on the
 * row reaches onClick, which reads the position back from the tag. The listener can be set at any
 * time; while it is null, every tap is ignored.
 */
package com.valvaria.landgrafpertz.modules.sellorder.address.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The constructor replaces this list with its argument, so the adapter reads the caller's own
     * list. That list must not be null, since getItemCount calls size on it.
     */
    private List<AddressListBean> mList = new ArrayList<>();

    private MyItemClickListener mItemClickListener;

    /**
     * 条目、编辑和删除的点击监听
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onEditClick(View view, int position);
    }

    public CustomerAddressAdapter(Context mContext, List<AddressListBean> list) {
        mList = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //找到item的layout文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_address, parent, false);
        // Creating the holder binds its views at once, so the inflated layout must contain every
        // id that TopViewHolder declares.
        TopViewHolder topViewHolder = new TopViewHolder(view);
        //绑定点击事件
        view.setOnClickListener(this);
        return topViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //把position设置给holder的条目，方便在点击时获得点击项的索引
        holder.itemView.setTag(position);
        //绑定数据
        TopViewHolder topViewHolder = (TopViewHolder) holder;
        AddressListBean bean = mList.get(position);
        String relation = bean.getRelation();
        // A null or empty relation or mobile shows as blank text rather than failing.
        topViewHolder.tvName.setText(TextUtils.isEmpty(relation) ? "" : relation);
        String mobile = bean.getMobile();
        topViewHolder.tvPhoneNumber.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
        String region = bean.getRegion();
        String address = bean.getAddress();
        // Region and address are joined with no separator, and each drops out when empty. For
        // region "R" and address "A" the line reads "RA"; when the default address flag is 1 it
        // becomes "[默认]RA".
        String adress = (TextUtils.isEmpty(region) ? "" : region) + (TextUtils.isEmpty(address) ? "" : address);
        //是否是默认地址
        if (1 == bean.getDefaultAddress()) {
            adress = "[默认]" + adress;
        }
        topViewHolder.tvAdress.setText(adress);

        //编辑按钮监听
        topViewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The edit and delete callbacks pass the position captured when this row was
                    // bound, not the tag that onClick reads.
                    mItemClickListener.onEditClick(view, position);
                }
            }
        });
        //删除按钮监听
        topViewHolder.tvDelece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onDeleteClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 点击地址item
     */
    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            //索引取自绑定时设置的tag
            int position = (int) v.getTag();
            mItemClickListener.onItemClick(v, position);
        }
    }

    public static class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_delece)
        TextView tvDelece;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.checkbox)
        CheckBox checkBox;


        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * @param listener 点击监听接口
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
