/*
 * Feeds a two-level ExpandableListView of car series: each group is a CarSeriesListUIBean showing
 * its group name, and its children are the SeriesBean entries of that group's series list, each
 * showing its series name. Every count and lookup goes straight to the list passed to the
 * constructor, so changes to it appear once the list redraws. Group and child rows reuse inflated
 * views through holders kept in each view's tag.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valvaria.library.selectcarstyle.R;
import valvaria.library.selectcarstyle.ui.select_car_style.bean.CarSeriesListUIBean;
import valvaria.library.selectcarstyle.ui.select_car_style.bean.SeriesBean;

public class CarSeriesElvAdapter extends BaseExpandableListAdapter {
    List<CarSeriesListUIBean> mFactorySeriesList= new ArrayList<>();
    Context mContext;

    public CarSeriesElvAdapter(Context context, List<CarSeriesListUIBean> dataList){
        mContext=context;
        // The list must not be null, since getGroupCount calls size on it without a check.
        mFactorySeriesList=dataList;
    }
    @Override
    public int getGroupCount() {
        return mFactorySeriesList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getSeriesList must return a non-null list; a group with an empty list shows
        // a heading with no children.
        return mFactorySeriesList.get(groupPosition).getSeriesList().size();
    }

    @Override
    public CarSeriesListUIBean getGroup(int groupPosition) {
        return mFactorySeriesList.get(groupPosition);
    }

    @Override
    public SeriesBean getChild(int groupPosition, int childPosition) {
        // Two indexes: with groups [G0 with 3 series, G1 with 1], getChild(1, 0) is G1's only
        // series, while getChild(1, 1) throws.
        return mFactorySeriesList.get(groupPosition).getSeriesList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only unique within a group, like the group id, which is its position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView==null){
            holder=new GroupViewHolder();
            // Inflated without a parent; on reuse the holder from the tag saves a new
            // findViewById.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.select_car_style_item_expandlist_group_car_series,null);
            holder.carSeriesGroupNameTv=(TextView)convertView.findViewById(R.id.carSeriesGroupNameTv) ;
            convertView.setTag(holder);
        }else {
            holder=(GroupViewHolder)convertView.getTag();
        }
        CarSeriesListUIBean groupBean=getGroup(groupPosition);
        holder.carSeriesGroupNameTv.setText(groupBean.getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView==null){
            holder=new ChildViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.select_car_style_item_expandlist_child_car_series,null);
            holder.carSeriesChildNameTv=(TextView)convertView.findViewById(R.id.carSeriesChildNameTv);
            convertView.setTag(holder);
        }else {
            holder=(ChildViewHolder)convertView.getTag();
        }
        SeriesBean childBean=getChild(groupPosition,childPosition);
        // Set on every call, so a recycled child view always shows its current series.
        holder.carSeriesChildNameTv.setText(childBean.getSeriesName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    class GroupViewHolder{
        public TextView carSeriesGroupNameTv;
    }
    class ChildViewHolder{
        public TextView carSeriesChildNameTv;
    }
}
