package com.valvaria.landgrafpertz.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaria.landgrafpertz.base.BasePagerAdapter;

import java.util.List;

/**
 * The pages of a TabLayout + ViewPager with their tab titles (see BasePagerAdapter).
 */
public class TabLayoutAdater extends BasePagerAdapter {

    public TabLayoutAdater(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm, fragmentList, titleList);
    }
}
