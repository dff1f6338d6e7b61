package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CarStyleEntity;

import java.util.List;

/**
 * 按车型代码查到的车型列表
 */
public class QuearyCaybyCodeAdapter extends BaseAdapter {

    private Context context;
    private List<CarStyleEntity> list;

    public QuearyCaybyCodeAdapter(Context context, List<CarStyleEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        CarStyleEntity item = list.get(position);
        holder.name.setText(item.getModel_name());
        return convertView;
    }

    class ViewHolder {
        TextView name;
        ImageView right;
    }
}
