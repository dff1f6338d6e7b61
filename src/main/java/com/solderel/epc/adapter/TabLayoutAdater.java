package com.solderel.epc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Fixed tab pager: one titled page per fragment.
 */
public class TabLayoutAdater extends MyFragmentStateViewPagerAdapter<Fragment> {

    public TabLayoutAdater(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
