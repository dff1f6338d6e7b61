/*
 * Fragment that shows the find layout and sets up no events or data.
 */
package com.valvaria.landgrafpertz.modules.fragment;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseFragment;

public class FindFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initEventAndData() {
    }

}
