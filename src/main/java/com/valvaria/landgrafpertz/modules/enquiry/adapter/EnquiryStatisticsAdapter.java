/*
 * Shows a flat list of StaticsBean rows, choosing the row layout from each item's string tab type.
 * getItemViewType maps "1" to "4" onto the four ITEM_TYPE constants and anything else onto 0.
 * onCreateViewHolder picks a layout per type but wraps every one in a GooodViewHolder, and
 * onBindViewHolder relies on that when it casts the holder and writes the item's name into nameTv.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.StaticsBean;

import java.util.List;

public class EnquiryStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Value 0 is left for tab types outside "1" to "4" and has no constant of its own.
     */
    public static final int ITEM_TYPE_GOOD = 1;//备件统计
    public static final int ITEM_TYPE_STAFF = 2;//询价人员统计
    public static final int ITEM_TYPE_AREA = 3;//地区统计
    public static final int ITEM_TYPE_CLIENT = 4;//客户统计
    private Context mContext;
    /**
     * Kept as the caller's list, not a copy; null is allowed and counts as empty.
     */
    List<StaticsBean> mList;

    public EnquiryStatisticsAdapter(Context mContext, List<StaticsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // The tab type must not be null, since a switch on a null String throws
        // NullPointerException. Example: tab type "3" gives ITEM_TYPE_AREA (3), while "5" gives 0.
        String tabType = mList.get(position).getTabType();
        int viewTtype;
        switch (tabType) {
            case "1":
                viewTtype = ITEM_TYPE_GOOD;
                break;
            case "2":
                viewTtype = ITEM_TYPE_STAFF;
                break;
            case "3":
                viewTtype = ITEM_TYPE_AREA;
                break;
            case "4":
                viewTtype = ITEM_TYPE_CLIENT;
                break;
            default:
                viewTtype = 0;
                break;

        }
        return viewTtype;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_GOOD) {
            return new GooodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.good_statics_item,
                    parent, false),this);
        } else if (viewType == ITEM_TYPE_STAFF) {
            return new GooodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.staff_statics_item,
                    parent, false),this);
        } else if (viewType == ITEM_TYPE_AREA) {
            return new GooodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.area_statics_item,
                    parent, false),this);
        } else if (viewType == ITEM_TYPE_CLIENT) {
            return new GooodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.client_statics_item,
                    parent, false),this);
        }
        return new GooodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.good_sort_item,
                parent, false),this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows of the four known tab types get text; type 0 rows keep whatever the inflated or
        // recycled view already showed.
        int itemType = getItemViewType(position);
        if (itemType == ITEM_TYPE_GOOD || itemType == ITEM_TYPE_STAFF
                || itemType == ITEM_TYPE_AREA || itemType == ITEM_TYPE_CLIENT) {
            // The cast always holds, because onCreateViewHolder returns only GooodViewHolder.
            GooodViewHolder itemHolder = (GooodViewHolder) holder;
            String name=mList.get(position).getName();
            itemHolder.nameTv.setText(name);

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onBindViewHolder are not reached in
        // that case.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Single holder class for every layout; each layout must contain a TextView with id tv_name,
     * which ButterKnife.bind requires.
     */
    static class GooodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;

        GooodViewHolder(View view,EnquiryStatisticsAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class StaffViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;

        StaffViewHolder(View view,EnquiryStatisticsAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;

        AreaViewHolder(View view,EnquiryStatisticsAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    static class ClientViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;

        ClientViewHolder(View view,EnquiryStatisticsAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }




}
