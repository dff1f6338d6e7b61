package com.valvaria.landgrafpertz.modules.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;

import java.util.List;

/**
 * Platforms of the filter pop-up; the checked one shows a check mark.
 */
public class PlatFormListAdapter extends BaseAdapter {

    private Context mContext;
    private List<PlatfomListBean> mList;

    public PlatFormListAdapter(Context context, List<PlatfomListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.client_platform_item, parent, false);
        }
        PlatfomListBean bean = mList.get(position);
        TextView nameTv = (TextView) convertView.findViewById(R.id.tv_name);
        TextView checkTv = (TextView) convertView.findViewById(R.id.tv_check);
        nameTv.setText(bean.getName());
        nameTv.setTextColor(mContext.getResources().getColor(bean.isCheck() ? R.color.colorPrimary : R.color.app3_text));
        checkTv.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
