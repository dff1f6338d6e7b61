/*
 * Shows a list of plain strings in the shared single-text row, one string per row.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 支付方式等单行文字的列表
 */
public class PayforAdapter extends TextRowAdapter<String> {

    public PayforAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void bind(String item, TextView name, ImageView right) {
        // The right-side image is left as the inflated layout sets it.
        name.setText(item);
    }
}
