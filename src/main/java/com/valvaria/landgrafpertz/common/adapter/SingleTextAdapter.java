/*
 * Adapter over two lists, lines and buses. showType is fixed at construction and chooses the list
 * that gives the count, the items and the row text; the other list is never read. Each row caches
 * its single TextView as the view tag.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.Line;
import com.valvaria.landgrafpertz.common.entity.LineSN;

import java.util.List;

/**
 * 线路或车次的名称列表：LINE 显示线路，BUS 显示车次
 */
public class SingleTextAdapter extends BaseAdapter {

    public enum SHOW_TYPE {
        BUS, LINE
    }

    private Context context;
    private List<Line> lines;
    private List<LineSN> buses;
    private SHOW_TYPE showType;

    public SingleTextAdapter(Context context, List<Line> lines, List<LineSN> buses, SHOW_TYPE showType) {
        this.context = context;
        this.lines = lines;
        this.buses = buses;
        this.showType = showType;
    }

    @Override
    public int getCount() {
        // With BUS, a null buses list gives zero rows even when lines has items, and LINE does the
        // same with lines.
        List<?> list = showType == SHOW_TYPE.BUS ? buses : lines;
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns a LineSN for BUS and a Line otherwise, so callers have to cast according to the
        // same showType.
        return showType == SHOW_TYPE.BUS ? buses.get(position) : lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.core_single_text_item, null);
            name = (TextView) convertView.findViewById(R.id.tv_name);
            // The tag holds the TextView itself instead of a holder object, since the row has only
            // one view.
            convertView.setTag(name);
        } else {
            name = (TextView) convertView.getTag();
        }
        // Branches the same way as getCount, so a position always indexes the list that was
        // counted.
        if (showType == SHOW_TYPE.BUS) {
            name.setText(buses.get(position).getName());
        } else {
            name.setText(lines.get(position).getName());
        }
        return convertView;
    }
}
