/*
 * Feeds an ExpandableListView from a list of CityBean groups: each group row shows the group's
 * first letter, and each child row shows the area name of one city in that group's city items.
 * Group and child views are inflated once and then reused through holders stored as view tags, so
 * later calls only set text.
 */
package com.solderel.userregisterlibrary.modules.selectcity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.modules.selectcity.bean.CityBean;

import java.util.ArrayList;

public class CityBeanAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor stores the caller's list itself here, not a copy, so group positions index
     * straight into it.
     */
    ArrayList<CityBean> mCityBeanList = new ArrayList<>();
    private Activity activity;

    public CityBeanAdapter(Activity activity,ArrayList<CityBean> cityBeanList) {
        this.activity = activity;
        this.mCityBeanList = cityBeanList;
    }

    @Override
    public int getGroupCount() {
        // Returns zero when the list is null or empty, and otherwise one group per CityBean.
        return mCityBeanList == null || mCityBeanList.size() == 0 ?
                0 : mCityBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mCityBeanList != null) {
            // The child count is the size of that group's city item list. A null list gives 0, but
            // groupPosition must be inside the list.
            return mCityBeanList.get(groupPosition).getCityItem().size();
        }
        return 0;
    }

    @Override
    public CityBean getGroup(int groupPosition) {
        return mCityBeanList.get(groupPosition);
    }

    @Override
    public CityBean.CityItemBean getChild(int groupPosition, int childPosition) {
        return mCityBeanList.get(groupPosition).getCityItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group, since child 0 of every group gets id 0, and
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse. A new holder is made and
        // tagged to the row, so later calls skip both inflation and view lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.select_car_style_common_textview, null);
            // The shared layout's title block is shown and its image hidden, which turns the row
            // into a plain letter header.
            convertView.findViewById(R.id.common_ll_title).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.common_img).setVisibility(View.GONE);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the text changes on reuse, so a recycled header keeps the setup from its first
        // inflation, with the title visible and the image gone.
        String cayLetterStr=mCityBeanList.get(groupPosition).getFirstLetter();
        holder.tvTitle.setText(cayLetterStr);
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild childHolder;
        if (convertView == null) {
            childHolder = new ViewHolderChild();
            convertView = LayoutInflater.from(activity).inflate(R.layout.select_car_style_expandablelist_item, null);
            childHolder.carBrandChildNameTv = (TextView) convertView.findViewById(R.id.carBrandChildNameTv);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewHolderChild) convertView.getTag();
        }

        // getChild indexes first by group and then by child, so both positions must be in range.
        String childText = getChild(groupPosition, childPosition).getAreaName();
        childHolder.carBrandChildNameTv.setText(childText);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every city row can be selected, so child rows accept clicks.
        return true;
    }

    /**
     * Holds the views of a header row; only tvTitle is filled here.
     */
    final static class ViewHolder {
        TextView tvTitle;
        TextView tvLetter;
    }

    final static class ViewHolderChild {
        TextView carBrandChildNameTv;
    }

}
