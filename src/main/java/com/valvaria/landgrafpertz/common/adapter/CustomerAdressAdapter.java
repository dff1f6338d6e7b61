/*
 * Adapter that turns a list of customer address entries into list rows, one row per entry. getView
 * inflates the row layout only when no recycled view is given, keeps its four text views in a
 * ViewHolder stored as the view's tag, and then fills them from the entry at that position.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CumDressEntity;

import java.util.List;

/**
 * 客户地址选择adapter
 */

public class CustomerAdressAdapter extends BaseAdapter {


    private Context context;
    private Handler mHandler;
    private List<CumDressEntity> list;

    /**
     * The list is kept by reference, so getCount and getView always read the caller's current
     * list, which must not be null.
     */
    public CustomerAdressAdapter(Context context, Handler handler, List<CumDressEntity> list) {
        this.context = context;
        this.mHandler = handler;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the address entry, so callers must look the entry up in
        // their own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.customber_adress_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.person = (TextView) convertView.findViewById(R.id.tv_person);
            holder.phonenumber = (TextView) convertView.findViewById(R.id.tv_phonenumber);
            holder.adress = (TextView) convertView.findViewById(R.id.tv_adress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CumDressEntity entity = list.get(position);
        // Rows are numbered from one, so position 0 is labelled 地址1 and position 2 is labelled
        // 地址3.
        holder.name.setText("地址" + (position + 1));
        // Concatenating with an empty string turns each field into text whatever its type, since
        // setText is given a String.
        holder.person.setText("" + entity.getRelation());
        holder.phonenumber.setText("" + entity.getMobile());
        holder.adress.setText("" + entity.getAddress());
        return convertView;
    }

    public class ViewHolder {
        TextView name, person, phonenumber, adress;
    }
}
