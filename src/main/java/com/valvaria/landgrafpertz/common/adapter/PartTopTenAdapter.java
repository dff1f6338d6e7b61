/*
 * Binds Top10Bean rows into a three-column RecyclerView table. Position 0 is drawn bold as the
 * header. In the count column each bean's type selects either its ask count or its deal count.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.Bean.Top10Bean;

import java.util.List;

/**
 * 配件前十：第一行是表头；销量分析（XLFX）显示成交次数，需求分析（XQFX）显示询价次数
 */
public class PartTopTenAdapter extends RecyclerView.Adapter<PartTopTenAdapter.ViewHolder> {

    private Context context;
    private List<Top10Bean> list;

    public PartTopTenAdapter(Context context, List<Top10Bean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.core_part_top_ten_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Top10Bean bean = list.get(position);
        holder.index.setText(bean.getIndex());
        holder.partName.setText(bean.getPartName());
        // Only the exact string XQFX selects the ask count; any other type, null included, shows
        // the deal count, and calling equals on the literal keeps a null type from throwing.
        holder.count.setText("XQFX".equals(bean.getType()) ? bean.getAskCount() : bean.getDealCount());
        // Style is set both ways on every bind, because a recycled header holder would otherwise
        // stay bold at later positions.
        int style = position == 0 ? Typeface.BOLD : Typeface.NORMAL;
        // A null typeface keeps the default family and applies only the style.
        holder.index.setTypeface(null, style);
        holder.partName.setTypeface(null, style);
        holder.count.setTypeface(null, style);
    }

    @Override
    public int getItemCount() {
        // A null list means an empty table.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView index;
        TextView partName;
        TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            index = (TextView) itemView.findViewById(R.id.tv_index);
            partName = (TextView) itemView.findViewById(R.id.tv_part_name);
            count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
