/*
 * Fragment that shows the me layout and sets up no events or data.
 */
package com.valvaria.landgrafpertz.modules.fragment;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseFragment;

public class MeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initEventAndData() {
    }

}
