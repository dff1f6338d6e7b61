/*
 * Adapts a list of QualityBean entries to single-TextView cells in a RecyclerView. Each cell's
 * visual state is driven entirely by the bean, so flipping isCheck has no visible effect until the
 * owner notifies the adapter. The listener only receives a position. Changing which beans are
 * checked and refreshing the adapter both fall to the code that set the listener.
 */
package com.valvaria.landgrafpertz.modules.report.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.QualityBean;

import java.util.List;

/**
 * Quality source cells of the quotation screen (RemarkActivity): each shows its valueMeaning and
 * is highlighted while checked; a tap hands the position to MyItemClickListener.
 */
public class QualitySourceAdapter extends RecyclerView.Adapter<QualitySourceAdapter.ViewHolder> {
    private Activity mContext;
    private List<QualityBean> mList;
    private MyItemClickListener mItemClickListener;

    public QualitySourceAdapter(Activity context, List<QualityBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mContext.getLayoutInflater().inflate(R.layout.quality_source_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The click listener is attached once per holder rather than on each bind, and it reads
        // the position at click time because a recycled holder may now show a different row.
        holder.qualityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs when the row was removed or the data changed before the next
                // layout; skipping it avoids passing a stale index, and a null listener ignores
                // taps.
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QualityBean bean = mList.get(position);
        holder.qualityTv.setText(bean.getValueMeaning());
        // Selected state is set on every bind, so a recycled cell drops the highlight of the row
        // it showed before.
        holder.qualityTv.setSelected(bean.isCheck());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so with a count of 0, onBindViewHolder is never asked to
        // read it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView qualityTv;

        ViewHolder(View itemView) {
            super(itemView);
            qualityTv = (TextView) itemView.findViewById(R.id.tv_quality);
        }
    }
}
