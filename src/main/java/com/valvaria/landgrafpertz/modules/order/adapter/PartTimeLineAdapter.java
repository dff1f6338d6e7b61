/*
 * Renders a list of log entries as a vertical timeline where each row shows a time and a message.
 * Only position 0 is styled differently. It hides the connecting line above itself, gets red
 * message text and uses a different dot drawable; every other row shows the line, the normal text
 * color and the plain dot.
 */
package com.valvaria.landgrafpertz.modules.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.order.bean.TimeLineBean;

import java.util.List;

public class PartTimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed and read by position in onBindViewHolder, so its order is the timeline's
     * top-to-bottom order.
     */
    private List<TimeLineBean.DataBean.AppInfoBean.LogsBean> mList;
    private Context mContext;

    public PartTimeLineAdapter(Context context, List<TimeLineBean.DataBean.AppInfoBean.LogsBean> list) {
        mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView;
        mView = LayoutInflater.from(mContext).inflate(R.layout.time_line_item, parent, false);
        ViewHolder holder = new ViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        ViewHolder holder = (ViewHolder)viewholder;
        //第一条数据不显示顶部的线，文字标红并使用高亮的点
        if (position == 0) {
            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.tv_remark.setTextColor(Color.RED);
            holder.tvDot.setBackgroundResource(R.drawable.yuandian);
        } else {
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.tv_remark.setTextColor(mContext.getResources().getColor(R.color.app3_text));
            holder.tvDot.setBackgroundResource(R.drawable.dian);
        }
        // Text is set after styling; fields are shown as returned, with no empty-string check.
        TimeLineBean.DataBean.AppInfoBean.LogsBean logsBean = mList.get(position);
        String s = logsBean.getLog_time();
        String s1 = logsBean.getMsg();

        holder.tv_time.setText(s);
        holder.tv_remark.setText(s1);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tvTopLine)
        TextView tvTopLine;
        @BindView(R.id.tvDot)
        ImageView tvDot;

    }

}
