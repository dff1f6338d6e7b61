/*
 * Feeds a fixed list of ready-made page views to a ViewPager and uses each view itself as the page
 * key, which is why isViewFromObject compares by identity. instantiateItem attaches the view at a
 * position and destroyItem detaches it. A view must not already have another parent when its page
 * is created.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ResultDetailPageAdapter extends PagerAdapter {
    private List<View> mViewList;

    public ResultDetailPageAdapter(List<View> list) {
        mViewList = list;
    }

    @Override
    public int getCount() {
        return mViewList != null ? mViewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
