/*
 * Base for list adapters that share the single-text row layout. It owns the list, the count, item
 * lookup and row recycling, and for each position it calls the subclass's bind with that row's
 * text view and right-hand image, so subclasses only fill those two views.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;

import java.util.List;

/**
 * 单行文字列表（core_single_text_item）：每行一段文字，右侧可带一个标记
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;

    protected TextRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows the item in the row's text and, where it has one, its mark on the right. */
    protected abstract void bind(T item, TextView name, ImageView right);

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.core_single_text_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.right = (ImageView) convertView.findViewById(R.id.iv_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bind also runs for recycled rows, so a subclass that changes the right image for some
        // items must reset it for the others.
        bind(list.get(position), holder.name, holder.right);
        return convertView;
    }

    /**
     * Both views are looked up once per inflated row and afterwards reached through the row's tag.
     */
    static class ViewHolder {
        TextView name;
        ImageView right;
    }
}
