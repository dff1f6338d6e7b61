/*
 * Lists the sub-entries of one car model inside the popup opened by CarTypeAdapter. Each row shows
 * a title and a nested ListView, whose rows come from a new CarTypeDetailItemAdapter that is given
 * the Activity, the popup, the entry's own list and the entry's id.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.DataUtils;
import com.valvaria.landgrafpertz.easeui.CarTypeListsEntity;

import java.util.List;

public class CarTypeDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarTypeListsEntity.CarList1> list;
    private PopupWindow pop;
    private Activity activity;

    /**
     * This constructor leaves pop and activity null. The item adapter's click handler uses both,
     * so rows built this way cannot handle a tap.
     */
    public CarTypeDetailAdapter(Context context, List<CarTypeListsEntity.CarList1> mList) {

        mContext = context;
        list = mList;
    }

    public CarTypeDetailAdapter(Activity activity, PopupWindow pop, List<CarTypeListsEntity.CarList1> mList) {

        mContext = activity.getApplicationContext();
        this.pop = pop;
        list = mList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // The local variable shadows the field, which is why the field is reached as this.list.
        final CarTypeListsEntity.CarList1 list = this.list.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.category_brand_list_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.catalog);
            holder.lstview = (ListView) convertView.findViewById(R.id.listview_brand_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.getName());
        // A new nested adapter is built on every bind, so a recycled row shows the types of its
        // current entry. The entry's id becomes the fid sent when a type is picked.
        CarTypeDetailItemAdapter adapter = new CarTypeDetailItemAdapter(activity, pop, list.getList(), list.getId());
        holder.lstview.setAdapter(adapter);
        DataUtils.setListViewHeightBasedOnChildren(holder.lstview);
        return convertView;
    }

    static final class ViewHolder {
        TextView tvTitle;
        ListView lstview;
        TextView tvLetter;

    }
}
