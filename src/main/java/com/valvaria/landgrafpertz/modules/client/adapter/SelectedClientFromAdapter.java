package com.valvaria.landgrafpertz.modules.client.adapter;

import android.content.Context;

import com.valvaria.landgrafpertz.modules.bean.ClientFromBean;

import java.util.List;

/**
 * Rows of the client-source picker.
 */
public class SelectedClientFromAdapter extends SelectedNameAdapter<ClientFromBean> {

    public SelectedClientFromAdapter(Context context, List<ClientFromBean> list) {
        super(context, list);
    }

    @Override
    protected String nameOf(ClientFromBean item) {
        return item.getName();
    }
}
