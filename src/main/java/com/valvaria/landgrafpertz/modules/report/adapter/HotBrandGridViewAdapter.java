/*
 * Backs one group's grid of brands, showing each brand's name and an image whose URL is built from
 * its pic_id. Cell views are reused through a ViewHolder kept in each view's tag.
 */
package com.valvaria.landgrafpertz.modules.report.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.modules.report.bean.ReportBrandBean;

import java.util.List;

public class HotBrandGridViewAdapter extends BaseAdapter {

	private List<ReportBrandBean> brandlst;
	/**
	 * activity keeps the context passed in, which is the one given to the image loader; aCtx holds
	 * its application context.
	 */
	private Context activity,aCtx;
	private LayoutInflater	mInflater 	= null;


	public HotBrandGridViewAdapter(Context ctx, List<ReportBrandBean> brandlst) {
		// The inflater comes from the application context, while image loading uses the context
		// passed in.
		mInflater = LayoutInflater.from(ctx.getApplicationContext());
		this.brandlst = brandlst;
		this.activity = ctx;
		aCtx = ctx.getApplicationContext();
	}

	private final class ViewHolder {
		TextView 	tvTitle;
		ImageView 	imgBrand;
	}


	@Override
	public int getCount() {
		// The brand list must be non-null, since its size is read directly.
		return brandlst.size();
	}

	@Override
	public Object getItem(int position) {
		return brandlst.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.report_brand_gride_view, parent, false);
			holder = new ViewHolder();

			holder.imgBrand = convertView.findViewById(R.id.img_car);
			holder.tvTitle  = convertView.findViewById(R.id.tv_car_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ReportBrandBean brand = brandlst.get(position);
		// Concatenation turns pic_id into text before ImageLoaderUtil.getURL expands it into the
		// image URL.
		String url			= "" + brand.getPic_id();
		holder.tvTitle.setText(brand.getName());
		url = ImageLoaderUtil.getURL(url);
		// Loads into the possibly recycled ImageView, with the default image as placeholder.
		ImageLoaderUtil.load(activity, holder.imgBrand, url, R.drawable.ease_default_image);
		return convertView;
	}

}
