/*
 * Shows a list of year strings in a RecyclerView in which exactly one row, at selectedPosition, is
 * highlighted. Tapping a row moves the highlight there, redraws the whole list, and then reports
 * the position and string to the listener, if one is set. Each bind sets both the selected and the
 * unselected look, so recycled rows never keep a stale highlight.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import valvaria.library.selectcarstyle.R;

/**
 * Description 汽车产品年份（recycler）
 */
public class CarYearRecyclerAdapter extends RecyclerView.Adapter {
    List<String> yearStyleList = new ArrayList<>();
    Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any tap; a value outside the list
     * highlights no row.
     */
    private int selectedPosition = 0;

    public CarYearRecyclerAdapter(Context context, List<String> dataList) {
        mContext = context;
        yearStyleList = dataList;
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards or the old highlight stays on screen.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    MyItemOnClickListener myItemOnClickListener;

    public void setMyItemOnClickListener(MyItemOnClickListener myItemOnClickListener) {
        this.myItemOnClickListener = myItemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_car_style_item_recycler_car_year, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;


        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping row 2 while row 0 is selected sets selectedPosition to 2, and the full
                // notify rebinds row 0 as plain and row 2 as highlighted before the listener runs.
                selectedPosition = position;
                notifyDataSetChanged();
                if (myItemOnClickListener != null) {
                    myItemOnClickListener.onClick(position, yearStyleList.get(position));
                }
            }
        });

        String s = yearStyleList.get(position);
        myHolder.carYearTv.setText(s);
        Resources resour = mContext.getResources();
        boolean isCheck = selectedPosition == position;
        // Both outcomes are set on each bind: selected means red text, white background and a
        // visible icon; otherwise black text, transparent background and no icon.
        myHolder.carYearTv.setTextColor(isCheck ? resour.getColor(R.color.red) : resour.getColor(R.color.black));
        myHolder.rootLl.setBackgroundColor(isCheck ? resour.getColor(R.color.white) : resour.getColor(R.color.transparent));
        myHolder.carYearIv.setVisibility(isCheck ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return yearStyleList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carYearTv)
        TextView carYearTv;
        @BindView(R.id.carYearIv)
        ImageView carYearIv;
        @BindView(R.id.rootLl)
        LinearLayout rootLl;

        public MyViewHolder(View view) {
            super(view);

            // Fills the three annotated fields through
            // CarYearRecyclerAdapter$MyViewHolder_ViewBinding, which throws if any of them is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }

    }


    public interface MyItemOnClickListener {
        void onClick(int pos, String yearStyle);
    }
}
