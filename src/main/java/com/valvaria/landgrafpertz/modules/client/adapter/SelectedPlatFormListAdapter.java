package com.valvaria.landgrafpertz.modules.client.adapter;

import android.content.Context;

import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;

import java.util.List;

/**
 * Rows of the platform picker.
 */
public class SelectedPlatFormListAdapter extends SelectedNameAdapter<PlatfomListBean> {

    public SelectedPlatFormListAdapter(Context context, List<PlatfomListBean> list) {
        super(context, list);
    }

    @Override
    protected String nameOf(PlatfomListBean item) {
        return item.getName();
    }
}
