package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CarThirdBean;

import java.util.List;

/**
 * 车型列表，选中的车型带标记
 */
public class CarAdapter extends BaseAdapter {

    private Context context;
    private List<CarThirdBean.CarProductListBean> list;

    public CarAdapter(Context context, List<CarThirdBean.CarProductListBean> list) {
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
        CarThirdBean.CarProductListBean item = list.get(position);
        holder.name.setText(item.getUqi_checode_name());
        // 已选中的车型在右侧显示标记
        holder.right.setImageResource(R.drawable.app3_ic_check);
        holder.right.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView name;
        ImageView right;
    }
}
