/*
 * Subclasses supply only how to read a row's text and its check state. The adapter inflates a row
 * when no recycled one is passed and rebinds it on every call. It reads the list it was given
 * directly, so changes to that list show after notifyDataSetChanged.
 */
package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valvaria.landgrafpertz.R;

import java.util.List;

/**
 * Rows of a drop-down of GoodsActivity: the item's name, checked when it is the item in use.
 */
public abstract class CheckListAdapter<T> extends BaseAdapter {
    private Activity mContext;
    private List<T> mList;

    protected CheckListAdapter(Activity context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    protected abstract String nameOf(T item);

    protected abstract boolean isChecked(T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the row's layout params without
            // adding the row to the parent.
            convertView = mContext.getLayoutInflater().inflate(R.layout.popup_check_item, parent, false);
        }
        CheckedTextView nameTv = (CheckedTextView) convertView.findViewById(R.id.tv_check_name);
        T item = mList.get(position);
        nameTv.setText(nameOf(item));
        nameTv.setChecked(isChecked(item));
        return convertView;
    }
}
