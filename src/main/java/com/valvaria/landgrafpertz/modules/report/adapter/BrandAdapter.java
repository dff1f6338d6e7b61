/*
 * Shows a list of brand names in a RecyclerView and reports row taps to one registered listener.
 * Each bound row view is tagged with its adapter position, and the adapter itself is the click
 * listener for every row, so a tap reads the tag and forwards the view and position. The list is
 * held by reference, so the owner's changes appear after a notify call.
 */
package com.valvaria.landgrafpertz.modules.report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.report.bean.ReportBrandBean;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ReportBrandBean> mList;

    public BrandAdapter(Context context, List<ReportBrandBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.report_brand_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        // One shared listener serves every row instead of one per bind; the row's position comes
        // from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled view reports its current position, not
        // the one it had when created.
        holder.itemView.setTag(position);

        ViewHolder viewHodler = (ViewHolder) holder;
        String name = mList.get(position).getName();
        // A null or empty name shows as empty text.
        viewHodler.brandNameTv.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        if (mItemClickListener != null) {
            // Taps are ignored until a listener is registered, and the cast relies on the Integer
            // tag set in onBindViewHolder.
            int position = (int) view.getTag();
            mItemClickListener.onItemClick(view, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand_name)
        TextView brandNameTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }



}
