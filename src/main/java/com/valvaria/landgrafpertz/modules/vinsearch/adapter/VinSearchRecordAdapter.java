/*
 * Lists past VIN searches in a RecyclerView, one row per search log. Each row shows the car image
 * and model from its CarDataBean, a status text, the formatted creation time, the VIN and a delete
 * icon. Positions are stored as view tags during binding. A row tap goes through onClick to the
 * item listener, and a press on the delete icon goes through onTouch to the delete listener. Both
 * listeners are optional, and events are dropped when one is unset.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarDataBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.VinRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class VinSearchRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,View.OnTouchListener {
    private static final String TAG = "VinSearchRecordAdapter";
    private List<VinRecordBean.DataBean.VinSearchLogsBean> beans;
    private MyItemClickListener mItemClickListener;
    private MyDelClickListener mDelClickListener;

    private Context mContext;

    public VinSearchRecordAdapter(Context context, List<VinRecordBean.DataBean.VinSearchLogsBean> bean) {
        this.beans = bean;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.vin_record_item,parent,false);
        ViewHolder holder = new ViewHolder(layout);
        layout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder h = (ViewHolder) holder;
        VinRecordBean.DataBean.VinSearchLogsBean beanArrayBeans = beans.get(position);
        // Every log must carry car data, because a null CarDataBean makes the next line throw.
        CarDataBean carData = beanArrayBeans.getCarData();

        String url = carData.getModepath();
        // An empty or null url skips the load and shows the placeholder instead of the recycled image.
        if (!TextUtils.isEmpty(url)) {
            // Unlike the car type list, no centerCrop is applied, so the image keeps the view's
            // own scale type.
            Glide.with(mContext).load(url).placeholder(R.drawable.default_ask).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(h.ivCar);
        } else {
            Glide.clear(h.ivCar);
            h.ivCar.setImageResource(R.drawable.default_ask);
        }
        h.tvCarModel.setText(carData.getC_timer_model_name());

        /**  状态 1成功 2失败 */
        int status = beanArrayBeans.getStatus();
        // Any status other than 1 or 2 clears the text, so a recycled row does not keep the
        // previous row's status.
        if (status == 1) {
            h.tvSearchStatus.setText("查询成功");
        } else if (status == 2) {
            h.tvSearchStatus.setText("查询失败");
        }else {
            h.tvSearchStatus.setText("");
        }
        /**  创建时间 */
        long ctime = beanArrayBeans.getCtime();
        // The date is formatted with the default locale and time zone, and the 24-hour HH pattern
        // shows a 3 p.m. search as 15.
        String dateFormat = "yyyy年MM月dd日 HH:mm:ss";
// 注意:“yyyy-MM-dd hh:mm”和“yyyy-MM-dd HH:mm”两种格式转换出来的时间是不一样的
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // DateFormat.format takes the boxed long as a Number and reads it as milliseconds since
        // the epoch.
        String format = sdf.format(ctime);
        h.tvSearchDate.setText(format);

        h.tvVin.setText(beanArrayBeans.getVin());
        // The delete icon carries its own position tag, which onTouch reads back.
        h.ivDel.setTag(position);
        h.ivDel.setOnTouchListener(this);
        h.ivDel.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this throws
        // NullPointerException.
        return beans.size();
    }

    @Override
    public void onClick(View v) {
        // Every view handled here counts as a row click and reports the position from its tag.
        switch (v.getId()) {
            default:
                if (mItemClickListener != null) {
                    int position = (int) v.getTag();
                    mItemClickListener.onItemClick(v, position);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on the delete icon has an effect. The delete listener fires on the
        // press itself, not on release, and returning true consumes the gesture so the rest of the
        // touch does not reach the row's click handling.
        switch(event.getAction()){

            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.iv_del) {
                    if (mDelClickListener != null) {
                        int position = (int) v.getTag();
                        mDelClickListener.onDelClick(v, position);
                    }
                    // True is returned even when no delete listener is set, so the press is still
                    // consumed.
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return false;
        }
        return false;
    }

    //recyclerView的item监听接口
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface MyDelClickListener {
        void onDelClick(View view, int position);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDelClickListener(MyDelClickListener listener) {
        this.mDelClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_model)
        TextView tvCarModel;
        @BindView(R.id.tv_search_status)
        TextView tvSearchStatus;
        @BindView(R.id.tv_search_date)
        TextView tvSearchDate;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
