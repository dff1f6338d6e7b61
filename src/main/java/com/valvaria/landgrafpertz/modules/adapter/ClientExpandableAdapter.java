/*
 * Feeds an expandable list whose groups each carry a first letter and a list of client children.
 * Counts, groups and children are read straight from the list given to the constructor on every
 * call. Group rows show the group's letter. Child rows show the first character of the client name
 * as a title next to the full name. Both row kinds reuse inflated views through small holder
 * objects kept in each view's tag.
 */
package com.valvaria.landgrafpertz.modules.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.entiry.ClientAdapterChildBean;
import com.valvaria.landgrafpertz.modules.entiry.ClientAdapterGroupBean;

import java.util.List;

public class ClientExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Not copied; each group's getChildBeanList must not be null, because counts and child lookups
     * call size and get on it directly.
     */
    private List<ClientAdapterGroupBean> beans;

    public ClientExpandableAdapter(Activity context, List<ClientAdapterGroupBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return beans.get(groupPosition).getChildBeanList().size();
    }

    @Override
    public ClientAdapterGroupBean getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public ClientAdapterChildBean getChild(int groupPosition, int childPosition) {
        return beans.get(groupPosition).getChildBeanList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so group 3 gets id 3.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHold hold = null;
        if (null == convertView) {
            // Inflated without a parent, while child rows pass the parent with attachToRoot set to
            // false.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_client_group, null);
            hold = new GroupHold();
            hold.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(hold);
        } else {
            // A recycled view already carries the holder set in its tag when it was first
            // inflated, so no findViewById is repeated.
            hold = (GroupHold) convertView.getTag();
        }

        ClientAdapterGroupBean bean = beans.get(groupPosition);
        hold.tvName.setText(bean.getFirstLetter());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHold hold = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_client_child, parent, false);
            hold = new ChildHold();
            // Both text views are looked up once here and reused for every child later bound to
            // this row.
            hold.tvChildTitle = convertView.findViewById(R.id.tv_child_title);
            hold.tvChildName = convertView.findViewById(R.id.tv_child_name);
            convertView.setTag(hold);
        } else {
            hold = (ChildHold) convertView.getTag();
        }
        String name = beans.get(groupPosition).getChildBeanList().get(childPosition).getName();
        // On an empty or null name both texts are cleared, so a recycled row shows nothing stale.
        if (!TextUtils.isEmpty(name)) {
            // Takes the first UTF-16 character as the title, so the name "Zhang Wei" shows "Z"
            // above "Zhang Wei".
            hold.tvChildTitle.setText(name.substring(0, 1));
            hold.tvChildName.setText(name);
        } else {
            hold.tvChildTitle.setText("");
            hold.tvChildName.setText("");
        }

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click callbacks fire for every child.
        return true;
    }


    //group的ViewHold
    static class GroupHold {
        /**
         * Set once at inflation, then rewritten with each group's letter on every bind.
         */
        TextView tvName;
    }

    //child的ViewHold
    static class ChildHold {
        TextView tvChildTitle;
        TextView tvChildName;
    }
}
