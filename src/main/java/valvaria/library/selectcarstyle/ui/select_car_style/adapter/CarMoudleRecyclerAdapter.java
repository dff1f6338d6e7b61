/*
 * Shows a flat, clickable list of strings in a RecyclerView, one row per string, using the
 * car-year row layout. The adapter keeps the caller's list as given, and a tap reports the row's
 * position and its string to the registered listener, if one is set.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import valvaria.library.selectcarstyle.R;

/**
*@Description  汽车产品年份（recycler）
*/
public class CarMoudleRecyclerAdapter extends RecyclerView.Adapter {
    List<String> yearStyleList=new ArrayList<>();
    Context mContext;

    public CarMoudleRecyclerAdapter(Context context, List<String> dataList){
        mContext=context;
        // Replaces the default empty list with the caller's own list; a null dataList makes
        // getItemCount throw.
        yearStyleList=dataList;
    }
    MyItemOnClickListener myItemOnClickListener;
    public void setMyItemOnClickListener(MyItemOnClickListener myItemOnClickListener){
        this.myItemOnClickListener=myItemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.select_car_style_item_recycler_car_year,parent,false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder=(MyViewHolder)holder;


        // The listener captures position at bind time; if the list changes without a rebind, a tap
        // reports the old index and may read a different or missing item.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemOnClickListener!=null){
                    myItemOnClickListener.onClick(position, yearStyleList.get(position));
                }
            }
        });

        String s=yearStyleList.get(position);
        myHolder.carYearTv.setText(s);

    }

    @Override
    public int getItemCount() {
        return yearStyleList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.carYearTv)
        TextView carYearTv;
        public MyViewHolder(View view){
            super(view);

            // Fills carYearTv from the layout through ButterKnife's generated binding; the row
            // layout must contain a TextView with that id.
            ButterKnife.bind(this,itemView);
        }

    }


    /**
     * Receives the tapped row's position and its text.
     */
    public interface MyItemOnClickListener{
        void onClick(int pos, String yearStyle);
    }
}
