/*
 * Feeds a ViewPager with fragments from a list the caller supplies, optionally with a parallel
 * list of tab titles. Items are cast to Fragment when requested, and the whole list can be
 * replaced through addFragmentList.
 */
package com.valvaria.landgrafpertz.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager Adapter
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * data
     */
    private List<?> mFragment;
    private List<String> mTitleList;


    /**
     * constructor with out title
     */
    public BasePagerAdapter(FragmentManager fm, List<?> fragmentList) {
        super(fm);
        mFragment = fragmentList;
    }

    /**
     * constructor with title
     */
    public BasePagerAdapter(FragmentManager fm, List<?> fragmentList, List<String> titleList) {
        super(fm);
        mFragment = fragmentList;
        mTitleList = titleList;
    }

    /**
     * GetItem
     */
    @Override
    public Fragment getItem(int position) {
        // The list is untyped, so a non-Fragment element fails here with a ClassCastException.
        return (Fragment) mFragment.get(position);
    }

    /**
     * Get count
     */
    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragment.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragment.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * get title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every tab gets an empty string; with titles the list needs at least
        // getCount entries.
        if (mTitleList != null) {
            return (CharSequence) mTitleList.get(position);
        }
        return "";
    }

    public void addFragmentList(List<?> fragmentList) {
        // Switches to the new list and tells the pager to refresh; the previously supplied list is
        // the caller's own object and is left as it is.
        mFragment = fragmentList;
        notifyDataSetChanged();
    }
}
