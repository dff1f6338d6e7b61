/*
 * Shows a flat list of CarSecondBean entries as name-only rows, reusing each inflated row through
 * a ViewHolder that holds its TextView.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CarSecondBean;

import java.util.List;

public class CarTypeSecondAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarSecondBean> list;

    public CarTypeSecondAdapter(Context context, List<CarSecondBean> mList) {

        mContext = context;
        list = mList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The return type is narrowed, so a caller such as an item-click handler can read the bean
     * without a cast.
     */
    @Override
    public CarSecondBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions in the list passed to the constructor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        final CarSecondBean mContent = list.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.category_brand_list_second_item, null);
            holder.tv_brand_name = (TextView) convertView.findViewById(R.id.tv_brand_name);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its TextView reference, so only the text is rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_brand_name.setText(mContent.getName());
        return convertView;
    }

    static final class ViewHolder {
        TextView tv_brand_name;

    }
}
