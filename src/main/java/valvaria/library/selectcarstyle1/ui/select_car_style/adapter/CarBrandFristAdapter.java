/*
 * Feeds a two-level expandable list of car brands. Each group is a header string, and its children
 * are the brands at the same index of a parallel list of lists. The adapter keeps the list
 * references it is given, so the owner can change them in place or swap them with setData, then
 * call notifyDataSetChanged. Group rows reuse a shared title layout with its image hidden, and
 * child rows show only the brand name. A click callback can be stored and read back, but the
 * adapter itself never calls it.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.model.bean.BrandListBean;
import valvaria.library.selectcarstyle1.ui.select_car_style.fragment.CarBrandFragment;

public class CarBrandFristAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    /**
     * Group titles; index i must line up with index i of brandList, or getChildrenCount and
     * getChildView read the wrong group or one that is not there.
     */
    private List<String> firstKey;

    private List<List<BrandListBean>> brandList;

    private CarBrandFragment.BrandOnItemClick brandOnItemClick;

    public CarBrandFragment.BrandOnItemClick getBrandOnItemClick() {
        return brandOnItemClick;
    }

    public void setBrandOnItemClick(CarBrandFragment.BrandOnItemClick brandOnItemClick) {
        this.brandOnItemClick = brandOnItemClick;
    }

    public CarBrandFristAdapter(Activity activity, List<String> fristKey, List<List<BrandListBean>> brandList) {
        this.activity = activity;
        this.firstKey = fristKey;
        this.brandList = brandList;
    }

    /**
     * Swaps both references without telling the list view, so the caller must call
     * notifyDataSetChanged afterwards for the change to show.
     */
    public void setData(List<String> fristKey, List<List<BrandListBean>> brandList) {
        this.firstKey = fristKey;
        this.brandList = brandList;
    }

    @Override
    public int getGroupCount() {
        // A null or empty key list gives zero groups, so the list shows nothing instead of
        // throwing.
        return (firstKey == null || firstKey.size() == 0) ? 0 : firstKey.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null brandList gives zero children; otherwise brandList needs an entry for every group
        // index.
        return brandList != null ? brandList.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstKey.get(groupPosition);
    }

    @Override
    public BrandListBean getChild(int groupPosition, int childPosition) {
        return brandList.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are only positions and are not tied to the data, which is why hasStableIds returns
     * false.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflation and the view lookups
        // run only for new rows.
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating with a null parent means the layout params of the parent are not applied
            // to the row's root.
            convertView = LayoutInflater.from(activity).inflate(R.layout.easy_damage_select_car_style_common_textview, null);
            // The shared layout has a title block and an image; group headers show the title block
            // and hide the image.
            convertView.findViewById(R.id.common_ll_title).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.common_img).setVisibility(View.GONE);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(firstKey.get(groupPosition));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder;
        if (convertView == null) {
            holder = new ViewHolderChild();
            convertView = LayoutInflater.from(activity).inflate(R.layout.easy_damage_select_car_style_expandablelist_item, null);
            holder.carBrandChildNameTv = (TextView) convertView.findViewById(R.id.carBrandChildNameTv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        // Reads the same lists that getChild indexes, so the positions agree with
        // getChildrenCount.
        String brand_name = brandList.get(groupPosition).get(childPosition).getBrandName();
        holder.carBrandChildNameTv.setText(brand_name);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    final static class ViewHolder {
        TextView tvTitle;
        TextView tvLetter;
    }

    final static class ViewHolderChild {
        TextView carBrandChildNameTv;
    }
}
