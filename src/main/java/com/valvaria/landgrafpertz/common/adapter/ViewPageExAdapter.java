/*
 * Feeds a fixed list of ImageViews to a ViewPagerEx as an endless pager. The count is
 * Integer.MAX_VALUE, and each position maps onto the list by remainder, so the same ImageView
 * instances are reused as pages scroll by.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.valvaria.landgrafpertz.common.widget.ViewPagerEx;

import java.util.List;

public class ViewPageExAdapter extends PagerAdapter {

    private List<ImageView> mLstViews;
    private Context context;

    public ViewPageExAdapter(Context context, List<ImageView> mLstViews) {
        this.context = context;
        this.mLstViews = mLstViews;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Pages are not removed here; a view stays attached until instantiateItem moves it again.
        return;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        // With no images there is nothing to show, so null is returned.
        if (mLstViews == null || mLstViews.size() == 0) {
            return null;
        }
        // With 3 images, position 7 gives index 1.
        int index = position % mLstViews.size();
        // Java's remainder keeps the sign, so position -1 gives -1 and is shifted to index 2.
        if (index < 0) {
            index = index + mLstViews.size();
        }
        ImageView imageView = mLstViews.get(index);
        ViewParent vp = imageView.getParent();
        // A view can have only one parent, so it is detached before it is added again.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(imageView);
        }
        ((ViewPagerEx) container).addView(imageView);
        return imageView;
    }
}
