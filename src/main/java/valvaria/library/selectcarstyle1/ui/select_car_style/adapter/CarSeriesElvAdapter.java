/*
 * Feeds an expandable list of car series grouped under headings. Each CarSeriesListUIBean is one
 * group, and its getSeriesList supplies that group's SeriesBean children. The adapter holds the
 * list it is handed, so later changes by the owner show after notifyDataSetChanged. Group and
 * child rows each use their own layout with one TextView. That view is cached in a holder kept in
 * the row's tag, so recycled rows skip inflation.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.ui.select_car_style.bean.CarSeriesListUIBean;
import valvaria.library.selectcarstyle1.ui.select_car_style.bean.SeriesBean;

public class CarSeriesElvAdapter extends BaseExpandableListAdapter {
    /**
     * The empty default is replaced by the constructor's list; that list must not be null, since
     * getGroupCount calls size on it.
     */
    List<CarSeriesListUIBean> mFactorySeriesList = new ArrayList<>();
    Context mContext;

    public CarSeriesElvAdapter(Context context, List<CarSeriesListUIBean> factorySeriesList) {
        this.mContext = context;
        this.mFactorySeriesList = factorySeriesList;
    }

    @Override
    public int getGroupCount() {
        return mFactorySeriesList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's series list must be non-null; an empty one gives a heading with no children
        // under it.
        return mFactorySeriesList.get(groupPosition).getSeriesList().size();
    }

    @Override
    public CarSeriesListUIBean getGroup(int groupPosition) {
        return mFactorySeriesList.get(groupPosition) ;
    }

    @Override
    public SeriesBean getChild(int groupPosition, int childPosition) {
        return mFactorySeriesList.get(groupPosition).getSeriesList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and are not tied to the data, hence hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // New rows inflate the group layout with no parent and store the holder in the tag;
        // recycled rows read the holder back from the tag.
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.easy_damage_select_car_style_item_expandlist_group_car_series, null);
            viewHolder.carSeriesGroupNameTv = (TextView) convertView.findViewById(R.id.carSeriesGroupNameTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Goes through getGroup, so the row shows the same item that the counts were taken from.
        CarSeriesListUIBean carSeriesListUIBean = getGroup(groupPosition);
        viewHolder.carSeriesGroupNameTv.setText(carSeriesListUIBean.getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.easy_damage_select_car_style_item_expandlist_child_car_series, null);
            viewHolder.carSeriesChildNameTv = (TextView) convertView.findViewById(R.id.carSeriesChildNameTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // getChild indexes the same lists that getChildrenCount measured, so childPosition stays
        // in range.
        SeriesBean seriesListBean = getChild(groupPosition, childPosition);
        viewHolder.carSeriesChildNameTv.setText(seriesListBean.getSeriesName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        public TextView carSeriesGroupNameTv; //分组名称TextView
    }

    class ChildViewHolder {
        public TextView carSeriesChildNameTv; //子类名字TextView
    }

}
