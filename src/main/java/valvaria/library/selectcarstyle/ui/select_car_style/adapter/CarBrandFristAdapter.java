/*
 * Feeds a two-level ExpandableListView: each group is a heading string from firstKey, and its
 * children are the brands in the list at the same index of brandList. The two lists are matched
 * only by index, so group i must have an inner list at brandList.get(i). Group and child rows
 * reuse their inflated views through holder objects kept in each view's tag, so each call only
 * sets the row's text.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import valvaria.library.selectcarstyle.R;
import valvaria.library.selectcarstyle.model.bean.BrandListBean;
import valvaria.library.selectcarstyle.ui.select_car_style.fragment.CarBrandFragment;

public class CarBrandFristAdapter extends BaseExpandableListAdapter {
    // 上下文
    private Activity activity;
    // 品牌项的数据集
    private List<List<BrandListBean>> brandList;
    // 一级标题的文字列表
    private List<String> firstKey;
    public CarBrandFragment.BrandOnItemClick getBrandOnItemClick() {
        return brandOnItemClick;
    }

    public void setBrandOnItemClick(CarBrandFragment.BrandOnItemClick brandOnItemClick) {
        this.brandOnItemClick = brandOnItemClick;
    }

    private CarBrandFragment.BrandOnItemClick brandOnItemClick;

    public CarBrandFristAdapter(Activity activity, List<String> firstKey,
                                List<List<BrandListBean>> brandList) {
        this.activity = activity;
        this.firstKey = firstKey;
        this.brandList = brandList;
    }

    /**
    *@Description  刷新数据源
    */
    public void setData(List<String> firstKey, List<List<BrandListBean>> brandList) {
        // Only swaps the references; the list does not redraw until the caller calls
        // notifyDataSetChanged.
        this.firstKey = firstKey;
        this.brandList = brandList;
    }

/******************************Group函数组**************************************/

    @Override
    public int getGroupCount() {
        // A null or empty firstKey yields zero groups, so no other group or child method is called
        // for it.
        if (firstKey != null && firstKey.size() != 0) {
            return firstKey.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstKey.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions; hasStableIds returns false, so the list does not treat an id as
        // naming the same row after the data changes.
        return groupPosition;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        ViewHolder holder;

        // viewGroupHolder优化
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the list supplies the layout params. Each group row
            // shows the title bar and hides the image from the shared text layout.
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.select_car_style_common_textview, null);
            convertView.findViewById(R.id.common_ll_title).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.common_img).setVisibility(View.GONE);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This runs on both fresh and reused views, so a recycled row always shows the text of its
        // current group.
        holder.tvTitle.setText(firstKey.get(groupPosition));
        return convertView;
    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

/******************************Item函数组**************************************/


    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs brandList to hold at least getGroupCount() inner lists; with firstKey ["A","B"]
        // and brandList [[x],[y,z]], group 1 has 2 children, but a brandList of size 1 would throw
        // for group 1.
        if (brandList != null) {
            return brandList.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public BrandListBean getChild(int groupPosition, int childPosition) {
        return brandList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only unique within a group; two groups both have a child with id 0.
        return childPosition;
    }
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolderChild holder;

        // viewHolder优化
        if (convertView == null) {
            holder = new ViewHolderChild();
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.select_car_style_expandablelist_item, null);
            holder.carBrandChildNameTv = (TextView) convertView
                    .findViewById(R.id.carBrandChildNameTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        // Reads the brand again from the data on each bind rather than caching it in the holder,
        // so reused rows follow the current data.
        String brandName = brandList.get(groupPosition).get(childPosition).getBrandName();
        holder.carBrandChildNameTv.setText(brandName);
        return convertView;
    }

    static final class ViewHolderChild {
        TextView carBrandChildNameTv;
    }
}
