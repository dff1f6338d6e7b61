/*
 * Shows a list of model-name entries as single-line text rows. Row views are recycled through a
 * ViewHolder kept in each view's tag, and each bind sets the row text from getModelName of the
 * entry at that position.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.GoodsDetialEntity;

import java.util.List;

public class carStylrDetialAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor and must be non-null, since getCount reads its size.
     */
    private List<GoodsDetialEntity.ModelNameEntity> list;
    private Context context;

    public carStylrDetialAdapter(Context context, List<GoodsDetialEntity.ModelNameEntity> list) {
        this.context = context;
        this.list = list;
    }


    public class ViewHolder {
        TextView modelName;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as a boxed Integer rather than the entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        final View view;
        // Only new rows are inflated; recycled ones take their holder from the tag, and the text
        // is overwritten on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View
                    .inflate(context, R.layout.carstyle_dites_item, null);
            holder.modelName = view.findViewById(R.id.tv_modelName);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        GoodsDetialEntity.ModelNameEntity bean = list.get(i);
        holder.modelName.setText(bean.getModelName());

        return view;
    }
}
