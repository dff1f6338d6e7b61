/*
 * Pages a list of fragments in a ViewPager through FragmentStatePagerAdapter, with optional tab
 * titles. The page count and each page come straight from the fragment list. When titles are
 * given, they are read from a parallel list indexed the same way.
 */
package com.solderel.epc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentStateViewPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private List<T> mList;
    private List<String> mTitles;

    public MyFragmentStateViewPagerAdapter(FragmentManager fm, List<T> mList) {
        super(fm);
        this.mList = mList;
    }

    public MyFragmentStateViewPagerAdapter(FragmentManager fm, List<T> mList, List<String> mTitles) {
        super(fm);
        this.mList = mList;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, the base adapter's default is returned. With titles, the list must be at
        // least as long as the fragment list, or the get call throws.
        if (mTitles == null) {
            return super.getPageTitle(position);
        }
        return mTitles.get(position);
    }
}
