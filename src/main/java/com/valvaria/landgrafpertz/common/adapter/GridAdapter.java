/*
 * Adapter for a grid of icon cells with captions, each cell taken from an EXEntity that holds a
 * drawable resource id and a name. The constructor pads the list so that getCount is a multiple of
 * four. getView shows a white drawable and an empty caption for the padding cells.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.EXEntity;

import java.util.List;

/**
 * 样式列表
 */

public class GridAdapter extends BaseAdapter {
    private Context mContext;
    private List<EXEntity> sheet;

    /**
     * The caller's list is changed in place and kept, so it must support add. For example, five
     * entries get three fillers to make eight cells, six get two, seven get one, and four or eight
     * get none. Every filler is the same instance.
     */
    public GridAdapter(Context context , List<EXEntity> list) {
        this.mContext = context;
        // pad the list with empty cells up to a multiple of 4
        EXEntity entity = new EXEntity(0, "");
        if (list.size() % 4 == 1) {
            list.add(entity);
            list.add(entity);
            list.add(entity);
        } else if (list.size() % 4 == 3) {
            list.add(entity);
        } else if (list.size() % 4 == 2) {
            list.add(entity);
            list.add(entity);
        }
        this.sheet = list;
    }

    @Override
    public int getCount() {
        return sheet.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        if (view == null) {
            // Inflating against the parent without attaching it lets the grid supply the cell's
            // layout params.
            view = LayoutInflater.from(mContext).inflate(R.layout.grid_adapter_item, viewGroup, false);
            holder.tv = (TextView) view.findViewById(R.id.tv_item);
            holder.iv = (ImageView) view.findViewById(R.id.iv_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        int resId = sheet.get(i).getResId();
        String name = sheet.get(i).getName();
        // A resource id of zero, as the fillers have, gets the white drawable, so a recycled cell
        // never keeps a previous icon.
        if (resId != 0) {
            holder.iv.setImageResource(resId);
        } else {
            holder.iv.setImageResource(R.drawable.white);
        }
        holder.tv.setText("" + name);
        return view;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv;
    }
}
