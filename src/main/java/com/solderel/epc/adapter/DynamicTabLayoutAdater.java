package com.solderel.epc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Tab pager whose pages are rebuilt (标准/原厂 switch, another car): every page counts as changed
 * on notifyDataSetChanged, so the pager drops the old fragments.
 */
public class DynamicTabLayoutAdater extends MyFragmentStateViewPagerAdapter<Fragment> {

    public DynamicTabLayoutAdater(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
