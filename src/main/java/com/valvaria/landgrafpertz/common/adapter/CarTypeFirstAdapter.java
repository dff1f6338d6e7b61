/*
 * Feeds an ExpandableListView with brands. Each header is a string from firstKey, and its children
 * are the brand beans at the same index of brandList, each shown as a name and an image loaded
 * through ImageLoaderUtil. Both lists can be swapped through setData. Children are selectable, and
 * no click listeners are set here, so taps go to whatever child-click handling the list itself
 * has.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CarTypeListsFirstEntity;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;

import java.util.List;

public class CarTypeFirstAdapter extends BaseExpandableListAdapter {


    private Context mContext;
    private Activity activity;
    private PopupWindow pop = null;
    private List<String> firstKey;
    private List<List<CarTypeListsFirstEntity.BrandListBean>> brandList;
    private LinearLayout ll_popup;

    /**
     * The Activity is kept for image loading, while the application context is used for inflating
     * rows.
     */
    public CarTypeFirstAdapter(Activity activity, List<String> firstKey, List<List<CarTypeListsFirstEntity.BrandListBean>> brandList) {
        this.activity = activity;
        this.mContext = activity.getApplicationContext();
        this.firstKey = firstKey;
        this.brandList = brandList;
    }

    /**
     * This only replaces the two references. The caller must call notifyDataSetChanged afterwards
     * for the list to redraw, and the new lists must again line up by index.
     */
    public void setData(List<String> firstKey, List<List<CarTypeListsFirstEntity.BrandListBean>> brandList) {
        this.firstKey = firstKey;
        this.brandList = brandList;
    }

    @Override
    public int getGroupCount() {
        // A null or empty key list gives zero groups, so the list asks for no children or views.
        if (firstKey == null || firstKey.size() == 0) return 0;
        return firstKey.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // There is no null check here, so brandList must hold an inner list at every index below
        // getGroupCount.
        return brandList.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return firstKey.get(i);
    }

    /**
     * The return type is narrowed, so callers such as a child-click handler get a BrandListBean
     * without casting.
     */
    @Override
    public CarTypeListsFirstEntity.BrandListBean getChild(int groupPosition, int childPosition) {
        return brandList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions and are not kept stable, because hasStableIds returns false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.common_textview, null);
            // The shared common_textview layout is put in header mode here, with the title row
            // shown and the image hidden.
            view.findViewById(R.id.common_ll_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.common_img).setVisibility(View.GONE);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTitle.setText(firstKey.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderChild holder = null;

        if (view == null) {
            holder = new ViewHolderChild();
            view = LayoutInflater.from(mContext).inflate(R.layout.category_cartype_item, null);
            holder.imgBrand = (ImageView) view.findViewById(R.id.img_car);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_car_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolderChild) view.getTag();
        }
        // The same indexes read by getChildrenCount select the bean, so each inner list must match
        // its header.
        final CarTypeListsFirstEntity.BrandListBean bean = brandList.get(groupPosition).get(childPosition);
        holder.tvTitle.setText(bean.getName());
        // The Activity, not the application context, is passed to the image loader.
        ImageLoaderUtil.load(activity, bean.getImage(), holder.imgBrand);
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the ExpandableListView deliver child clicks to its child-click
        // listener.
        return true;
    }

    static final class ViewHolder {
        TextView tvTitle;
        TextView tvLetter;
    }

    static final class ViewHolderChild {
        ImageView imgBrand;
        TextView tvTitle;
        TextView tvLetter;
    }
}
