/*
 * Drives a two-level expandable list in which each group is a key from firstKey shown as a header,
 * and its one child row is a grid of that group's brands. Groups are counted from firstKey, while
 * brands come from mBandList at the same index, so the two lists must match in length and order.
 * Each child view gets a fresh HotBrandGridViewAdapter and a click listener. The listener looks up
 * the tapped brand and passes it, with its group and grid position, to the registered
 * ChildleOnItemClick.
 */
package com.valvaria.landgrafpertz.modules.report.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.MyGridView;
import com.valvaria.landgrafpertz.modules.report.bean.AllBrandBean;
import com.valvaria.landgrafpertz.modules.report.bean.ReportBrandBean;

import java.util.List;

public class HotBrandAdapter extends BaseExpandableListAdapter {

	/**
	 * Callback for a brand tap inside a group's grid: bean is the tapped brand, groupPosition the
	 * group, and position the index within that group's brand list.
	 */
	public interface ChildleOnItemClick {
        public void onItemClick(ReportBrandBean bean, int groupPosition, int position);
    }
    private ChildleOnItemClick childleOnItemClick;
    private Context mContext;
//按字母分大类
    private List<String> firstKey;
    /**
     * Brand groups that parallel firstKey: entry i supplies the grid shown under header i.
     */
    List<AllBrandBean> mBandList;
    /**
     * Holds only the adapter built by the most recent getChildView call; each grid keeps its own
     * adapter.
     */
    private HotBrandGridViewAdapter gridViewAdapter;

    public HotBrandAdapter(Activity ctx, List<String> allKey, List<AllBrandBean> allBrandList) {
		this.mContext 		= ctx;

		this.firstKey 		= allKey;
		this.mBandList = allBrandList;

	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the brand at childPosition in the group's brand list.
		return mBandList.get(groupPosition).getBrands().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group has exactly one child row, which holds the whole grid, so a group whose brand
		// list is empty still expands to one empty grid.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return firstKey.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return firstKey.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled header view reuses its tagged holder; a new one is inflated without a parent,
		// which is why the inflate lint check is suppressed.
		if (convertView == null) {
			holder    = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hot_classfiy_list_item, null);
			holder.tvTitle  = convertView.findViewById(R.id.catalog);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvTitle.setText(firstKey.get(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolderChild holderChild ;
		// Same holder reuse for the grid row view.
		if (convertView == null) {
			holderChild = new ViewHolderChild();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.report_category_brand_item, null);
			holderChild.mygridView = (MyGridView) convertView.findViewById(R.id.carBrand_gridview);

			convertView.setTag(holderChild);
		} else {
			holderChild = (ViewHolderChild) convertView.getTag();
		}
	 	List<ReportBrandBean> brnds = mBandList.get(groupPosition).getBrands();
		// A new grid adapter is built on every call, including for a recycled view, so the grid
		// always shows the current group's brands rather than those of the group the view last
		// held.
		gridViewAdapter = new HotBrandGridViewAdapter(mContext,brnds);
        holderChild.mygridView.setAdapter(gridViewAdapter);

        holderChild.mygridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The brand is looked up again at tap time with the captured group index, so the
				// bean reflects the list contents at the moment of the tap.
				ReportBrandBean evaluateBean = mBandList.get(groupPosition).getBrands().get(position);
				// Taps are ignored while no callback is set.
				if (childleOnItemClick != null){
					childleOnItemClick.onItemClick(evaluateBean,groupPosition,position);
				}

			}
		});
		return convertView;
	}
	public void setChildleOnItemClick(ChildleOnItemClick childleOnItemClick) {
		this.childleOnItemClick = childleOnItemClick;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Children are not selectable as list items; taps are handled by each grid's own item
		// listener instead.
		return false;
	}

	static final class ViewHolderChild {
		MyGridView mygridView;
	}

	static final class ViewHolder {
		TextView tvTitle,tvLetter;

	}
}
