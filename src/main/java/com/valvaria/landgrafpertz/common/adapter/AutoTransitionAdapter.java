/*
 * Fills list rows from TransitionorderEntity objects. Each row is inflated once, its four
 * TextViews are cached in a ViewHolder kept as the row's tag, and those views are rewritten every
 * time the row is reused. A tap starts TransitionDetialsActivity with two extras taken from the
 * entity.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.TransitionorderEntity;
import com.valvaria.landgrafpertz.modules.activity.TransitionDetialsActivity;

import java.util.List;

/**
 * 配送单列表（快速配送、第三方配送）：单号、日期、线路、运费；点击一行打开配送单详情
 */
public class AutoTransitionAdapter extends BaseAdapter {

    private Context context;
    private Handler mHandler;
    private List<TransitionorderEntity> list;

    public AutoTransitionAdapter(Context context, Handler handler, List<TransitionorderEntity> list) {
        this.context = context;
        this.mHandler = handler;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the order if the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched for views; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.core_transition_order_item, null);
            holder.orderSn = (TextView) convertView.findViewById(R.id.tv_order_sn);
            holder.date = (TextView) convertView.findViewById(R.id.tv_creat_time);
            holder.line = (TextView) convertView.findViewById(R.id.tv_line);
            holder.charge = (TextView) convertView.findViewById(R.id.tv_order_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture it; the listener is replaced on every
        // bind, so a recycled row opens the order it now shows.
        final TransitionorderEntity entity = list.get(position);
        holder.orderSn.setText("配送单号：" + entity.getOrder_sn());
        holder.date.setText(entity.getSend_date());
        holder.line.setText("线路：" + entity.getLine_name());
        // The charge is appended as returned, with no number formatting; for example 15.5 shows as
        // 运费：￥15.5.
        holder.charge.setText("运费：￥" + entity.getTransport_charge());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TransitionDetialsActivity.class);
                // The keys are plain string literals with no shared constant, so renaming one here
                // means renaming it where the detail screen reads it.
                intent.putExtra("id", entity.getId());
                intent.putExtra("orderSourceValue", entity.getOrderSourceValue());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView orderSn;
        TextView date;
        TextView line;
        TextView charge;
    }
}
