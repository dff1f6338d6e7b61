/*
 * Shows a searchable RecyclerView list of cities, one row per CityItemBean showing its area name.
 * mList holds the rows on screen and mCopyList holds every city. The Filter from getFilter builds
 * a list of matches from mCopyList, then publishResults clears mList, refills it and redraws. Each
 * bound row carries its position as a tag, and the adapter itself is the click listener that turns
 * that tag back into the city it passes to MyItemClickListener.
 */
package com.solderel.userregisterlibrary.modules.selectcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.modules.selectcity.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, Filterable {
    private MyItemClickListener mItemClickListener;
    /**
     * Holds the rows on screen. After construction this is the caller's list object itself, which
     * filtering clears and refills in place.
     */
    private List<CityBean.CityItemBean> mList = new ArrayList<>();
    /**
     * Holds every city and is the source each filter pass searches, kept apart from what is on
     * screen.
     */
    private List<CityBean.CityItemBean> mCopyList = new ArrayList<>();
    private Context mContext;

    public SearchCityAdapter(Context context, List<CityBean.CityItemBean> beanList) {

        mList = beanList;
        // Copies the items rather than the list object, so clearing mList during filtering leaves
        // the full set intact.
        mCopyList.addAll(beanList);
        mContext = context;
    }

    public void setData(List<CityBean.CityItemBean> beanList) {
        // Both lists are refilled, and this method itself calls no notify method.
        mList.clear();
        mList.addAll(beanList);
        // Replaces the full copy, so each call holds the given cities once in mCopyList.
        mCopyList.clear();
        mCopyList.addAll(beanList);
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;

        public SelectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_city, parent, false);
        SelectViewHolder myViewHolder = new SelectViewHolder(view);
        // One listener, the adapter, serves every row and works out which row was clicked from the
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Stores the position at bind time, and onClick reads it back to index mList.
        holder.itemView.setTag(position);
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        String nameStr = mList.get(position).getAreaName();
        // A null or empty name shows as an empty string.
        selectViewHolder.nameTv.setText(!TextUtils.isEmpty(nameStr) ? nameStr : "");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the Integer set during binding, unboxed here.
            int position = (int) v.getTag();
            CityBean.CityItemBean cityItem = mList.get(position);
            mItemClickListener.onItemClick(v, cityItem, position);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, CityBean.CityItemBean bean, int pos);
    }

    @Override
    public Filter getFilter() {
        // Builds a new Filter object on each call. Android runs performFiltering off the main
        // thread and publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty or null query gives back every city.
                if (constraint == null || constraint.length() == 0) {
                    results.values = mCopyList;
                    results.count = mCopyList.size();

                } else {
                    // The query is trimmed, so leading or trailing spaces do not block a match.
                    String regString = constraint.toString().trim();
                    List tmpFilterBeans = new ArrayList();
                    // Filters mCopyList, every city, so a shorter query widens the result again.
                    int size = mCopyList.size();
                    for (int i = 0; i < size; i++) {

                        CityBean.CityItemBean cityItem = mCopyList.get(i);
                        String areaNameStr = cityItem.getAreaName();
                        // A city matches if its area name contains the query, if its full-letter
                        // string contains it, or if the upper-cased full-letter string does. With
                        // a full-letter string of beijing, the query bei matches on the second
                        // test, BEI matches on the third, and Bei matches on none.
                        String fullLetterStr = cityItem.getFullLetter();

                        //模糊、首字母、全字母
                        if (areaNameStr.contains(regString) || fullLetterStr.contains(regString) ||
                                fullLetterStr.toUpperCase().contains(regString))
                            tmpFilterBeans.add(cityItem);
                    }
                    results.values = tmpFilterBeans;
                    results.count = tmpFilterBeans.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // mList is emptied and refilled with the matches, so getItemCount and onClick
                // follow the filtered rows.
                mList.clear();
                mList.addAll((List) results.values);
                // The list is redrawn when there are matches, or when a non-empty query finds
                // none. An empty result for an empty query goes through setData instead.
                if (results.count > 0) {
                    notifyDataSetChanged();

                } else {
                    if (constraint.length() != 0) {
                        notifyDataSetChanged();
                    } else {
                        setData(mCopyList);
                    }
                }
            }
        };
    }

    /**
     * While no listener is set, onClick ignores clicks.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }
}
