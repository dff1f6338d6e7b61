/*
 * Lists the parts of a sub-assembly in a RecyclerView, one row per EpcPartBean, showing its name,
 * sequence number and OEM code. The row's background is chosen by the bean's enable flag. Rows are
 * inflated with the adapter as their click listener. Each bind tags the row with its position, and
 * onClick reports that view and position to the item listener. Add and quantity-change listeners
 * are stored through their own setters, next to the item listener.
 */
package com.solderel.epc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solderel.epc.R;
import com.solderel.epc.bean.EpcPartBean;

import java.util.List;

public class SubAssemblyPartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The caller's list, held by reference. getItemCount and onBindViewHolder read it directly, so
     * a null list throws on the first layout pass.
     */
    private List<EpcPartBean> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private AddClickListener mAddClickListener;
    private ValueChangeClickListener mValueChangeClickListener;

    public SubAssemblyPartAdapter(Context mContext, List<EpcPartBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.subassembly_part_item, parent, false);
        TopViewHolder viewHolder = new TopViewHolder(view);
        // One adapter-wide listener serves all rows, and the tag set at bind time identifies the
        // row.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rewritten on every bind, so a recycled row reports its new position rather than its old
        // one.
        holder.itemView.setTag(position);
        // onCreateViewHolder ignores viewType and always builds a TopViewHolder, so this cast
        // holds for every holder this adapter creates.
        TopViewHolder viewHolder = (TopViewHolder)holder;
        EpcPartBean epcPartBean = mList.get(position);
        //部件名称
        String kps_name = epcPartBean.getKps_name();
        // Null or empty values fall back to an empty string here and below, so a recycled row does
        // not show the previous part's text.
        viewHolder.NameTv.setText(TextUtils.isEmpty(kps_name) ? "" : kps_name);
        //部件序号(配件编号)
        String pic_sequence = epcPartBean.getPic_sequence();
        viewHolder.locationCodeTv.setText(TextUtils.isEmpty(pic_sequence) ? "" : pic_sequence);
        //部件oem号
        String kps_code = epcPartBean.getKps_code();
        viewHolder.oemTv.setText(TextUtils.isEmpty(kps_code) ? "" : kps_code);

        //背景颜色判断，0不可用，1可用
        String enable = epcPartBean.getEnable();
        // Availability colours the whole row rather than the text. "1" gives white and "0" light
        // gray. Any other value, null included, sets nothing, so the row keeps the background from
        // its previous binding.
        if ("1".equals(enable)) {
            viewHolder.itemView.setBackgroundResource(R.color.white);
        } else if ("0".equals(enable)){
            viewHolder.itemView.setBackgroundResource(R.color.lightgray);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The Integer tag stored by onBindViewHolder is the position this row was last bound
            // at. Clicks before a listener is set are dropped.
            int position = (int) v.getTag();
            mItemClickListener.onItemClick(v, position);
        }
    }

    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setAddOnClickListener(AddClickListener mAddClickListener) {
        this.mAddClickListener = mAddClickListener;
    }

    public void setValueChangeClickListener(ValueChangeClickListener mValueChangeClickListener) {
        this.mValueChangeClickListener = mValueChangeClickListener;
    }

    public static class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView NameTv;
        @BindView(R.id.location_code)
        TextView locationCodeTv;
        @BindView(R.id.tv_oem)
        TextView oemTv;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Its callback takes the row view and position, in the same form as the item listener.
     */
    public interface AddClickListener {
        public void onIAddClick(View view, int position);
    }

    /**
     * Both quantity callbacks receive only the row position, with no view.
     */
    public interface ValueChangeClickListener {
        public void NumberAddClick(int position);

        public void NumberSubClick(int position);
    }
}
