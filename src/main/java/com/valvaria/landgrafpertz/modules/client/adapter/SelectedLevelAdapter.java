package com.valvaria.landgrafpertz.modules.client.adapter;

import android.content.Context;

import com.valvaria.landgrafpertz.modules.client.bean.CustomerLevelListBean;

import java.util.List;

/**
 * Rows of the client-level picker.
 */
public class SelectedLevelAdapter extends SelectedNameAdapter<CustomerLevelListBean> {

    public SelectedLevelAdapter(Context context, List<CustomerLevelListBean> list) {
        super(context, list);
    }

    @Override
    protected String nameOf(CustomerLevelListBean item) {
        return item.getLevelName();
    }
}
