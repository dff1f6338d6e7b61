package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;

import java.util.List;

/**
 * Rows of the goods category drop-down of GoodsActivity: the category name, checked when it is the
 * category in use.
 */
public class ClassfiyListAdapter extends BaseAdapter {
    private Activity mContext;
    private List<ClassfiyBean> mList;

    public ClassfiyListAdapter(Activity context, List<ClassfiyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.popup_check_item, parent, false);
        }
        CheckedTextView nameTv = (CheckedTextView) convertView.findViewById(R.id.tv_check_name);
        ClassfiyBean bean = mList.get(position);
        nameTv.setText(bean.getName());
        nameTv.setChecked(bean.isCheck());
        return convertView;
    }
}
