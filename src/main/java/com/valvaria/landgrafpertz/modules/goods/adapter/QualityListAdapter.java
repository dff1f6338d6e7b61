package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.QualityBean;

import java.util.List;

/**
 * Rows of the goods state drop-down of GoodsActivity: the state name, checked when it is the
 * state in use.
 */
public class QualityListAdapter extends BaseAdapter {
    private Activity mContext;
    private List<QualityBean> mList;

    public QualityListAdapter(Activity context, List<QualityBean> list) {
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
        QualityBean bean = mList.get(position);
        nameTv.setText(bean.getSource_name());
        nameTv.setChecked(bean.isCheck());
        return convertView;
    }
}
