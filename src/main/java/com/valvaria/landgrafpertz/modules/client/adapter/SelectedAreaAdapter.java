package com.valvaria.landgrafpertz.modules.client.adapter;

import android.content.Context;

import com.valvaria.landgrafpertz.modules.bean.AreadBean;

import java.util.List;

/**
 * Rows of the area (line) picker.
 */
public class SelectedAreaAdapter extends SelectedNameAdapter<AreadBean> {

    public SelectedAreaAdapter(Context context, List<AreadBean> list) {
        super(context, list);
    }

    @Override
    protected String nameOf(AreadBean item) {
        return item.getLine_name();
    }
}
