/*
 * Shows parts in a RecyclerView, one row each with OE number, name and image, and reports row taps
 * to one registered listener. The caller's list is kept by reference, so SearchByOEActivity edits
 * that list and then calls notifyDataSetChanged. Taps work as in BrandAdapter: each row is tagged
 * with its position on bind, and the adapter, as the shared click listener, reads the tag back.
 */
package com.valvaria.landgrafpertz.modules.report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.modules.report.bean.PartNameBean;

import java.util.List;

public class PartsNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<PartNameBean> mBeans;


    public PartsNameAdapter(Context context, List<PartNameBean> list) {
        this.mContext = context;
        this.mBeans = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.parts_name_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        // One listener serves all rows; the position comes from the tag set on bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position tag is reset on each bind, so a recycled row reports its current index.
        holder.itemView.setTag(position);
        ViewHolder viewHodler = (ViewHolder) holder;
        PartNameBean partNameBean = mBeans.get(position);
        String OE = partNameBean.getOe();
        // The name shown comes from getTimer_name; like the OE, a null or empty value shows as
        // empty text.
        String timer_name = partNameBean.getTimer_name();
        String pic_epc = partNameBean.getPic_epc();
        viewHodler.tvName.setText(TextUtils.isEmpty(timer_name) ? "" : timer_name);
        viewHodler.tvOE.setText(TextUtils.isEmpty(OE) ? "" : OE);
        // pic_epc goes to the loader as it is, unlike HotBrandGridViewAdapter, which builds its
        // URL first; the default image is the placeholder.
        ImageLoaderUtil.load(mContext,viewHodler.mainIv,pic_epc,R.drawable.ease_default_image);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mBeans == null ? 0 : mBeans.size();

    }

    @Override
    public void onClick(View view) {
        if (mItemClickListener != null){
            // Taps are ignored while no listener is set, and the cast relies on the Integer tag
            // set in onBindViewHolder.
            int position = (int)view.getTag();
            //注意这里使用getTag方法获取数据
            mItemClickListener.onItemClick(view,position);
        }
    }

    /**
     * Being static, the holder keeps no reference to its adapter.
     */
    static  class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_oe)
        TextView tvOE;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_main)
        ImageView mainIv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /*
       创建一个回调接口
        */
    public interface MyItemClickListener{
        public void onItemClick(View view,int postion);
    }
    private MyItemClickListener mItemClickListener;
    /*
    在activity里面adapter就是调setOnItemClickListener方法，来注册监听接口
     */
    public void setOnItemClickListener(MyItemClickListener listener){
        // Replaces any previous listener; passing null stops taps from being forwarded.
        this.mItemClickListener = listener;
    }
}
