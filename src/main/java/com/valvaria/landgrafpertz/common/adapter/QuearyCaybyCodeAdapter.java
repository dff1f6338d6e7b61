/*
 * Shows car styles in the shared single-text row, using each style's model name as the text and
 * leaving the right-side image as the layout sets it.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.common.entity.CarStyleEntity;

import java.util.List;

/**
 * 按车型代码查到的车型列表
 */
public class QuearyCaybyCodeAdapter extends TextRowAdapter<CarStyleEntity> {

    public QuearyCaybyCodeAdapter(Context context, List<CarStyleEntity> list) {
        super(context, list);
    }

    @Override
    protected void bind(CarStyleEntity item, TextView name, ImageView right) {
        name.setText(item.getModel_name());
    }
}
