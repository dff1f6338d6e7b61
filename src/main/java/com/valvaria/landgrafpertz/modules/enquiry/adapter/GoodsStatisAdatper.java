/*
 * Shows a title row followed by rows for GoodsDataBean items, each giving the part code and name
 * and a nested list built from the bean's qualitys with SubGoodsStatisAdatper. Position alone
 * decides the type: 0 is ITEM_TITLE and every other position is ITEM_NORMAL, and
 * onCreateViewHolder and onBindViewHolder both follow that split.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.GoodsDataBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsStatisAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The empty list set here is replaced by the constructor argument; getItemCount calls size on
     * it, so the caller must pass a non-null list.
     */
    private List<GoodsDataBean> mlist = new ArrayList<>();
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_NORMAL = 1;

    public GoodsStatisAdatper(Context mContext, List<GoodsDataBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.good_statics_title_item,
                    parent, false));
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.good_statics_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The title row takes position 0, so the bean at index 0 is never displayed: with three
        // beans the list shows the title, then beans 1 and 2.
        if (viewType != ITEM_TITLE) {
            ViewHolder itemHolder = (ViewHolder) holder;
            GoodsDataBean bean = mlist.get(position);
            String partsName = bean.getPartsName();
            String partsCode = bean.getPartsCode();
            List<GoodsDataBean.QualitysBean> qualitys = bean.getQualitys();

            // Code and name go on two lines; a null value appears as the text null, as string
            // concatenation gives.
            itemHolder.nameTv.setText(partsCode + "\n" + partsName);
            // When qualitys is null, the nested adapter is cleared so a recycled holder shows
            // nothing from the row it showed before.
            if (qualitys != null) {
                // A fresh nested adapter and layout manager are made on each bind, so the inner
                // list always reflects the current bean's qualitys.
                SubGoodsStatisAdatper adatper = new SubGoodsStatisAdatper(mContext, qualitys);
                itemHolder.mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                // One divider per holder, so a reused holder doesn't pile them up; 1 is the
                // vertical orientation.
                if (itemHolder.mRecycleView.getItemDecorationCount() == 0)
                itemHolder.mRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
                itemHolder.mRecycleView.setAdapter(adatper);
            } else {
                itemHolder.mRecycleView.setAdapter(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a title; the count is not adjusted for it, so the title sits
        // in place of mlist's first element.
        if (position == 0) {
            return ITEM_TITLE;
        }
        return ITEM_NORMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.recycleView)
        RecyclerView mRecycleView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
