/*
 * Grid adapter that shows one image per string in its list. The cells are plain ImageViews built
 * in code rather than inflated, and each bind hands loading to ImageLoaderUtil.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 商品图片网格，每格一张图片
 */
public class PictureAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public PictureAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // Converts 80dp to pixels for the cell height: 160px at density 2.0 and 240px at
            // density 3.0, while the width fills the column.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            // AbsListView.LayoutParams are used because the ImageView is a direct child of the
            // grid.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        // Loading runs on every bind, recycled or not, so a reused cell is given the image for its
        // new position; ease_default_image is passed along as the default drawable.
        ImageLoaderUtil.load(context, imageView, list.get(position), R.drawable.ease_default_image);
        return imageView;
    }
}
