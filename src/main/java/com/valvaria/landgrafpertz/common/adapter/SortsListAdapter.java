/*
 * Shows sort categories in the shared single-text row: each item's valueMeaning as the text and an
 * arrow that appears only when getIsParent is true.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CarSortEntity;

import java.util.List;

/**
 * 商品二级分类列表，有下级分类的项带箭头
 */
public class SortsListAdapter extends TextRowAdapter<CarSortEntity> {

    public SortsListAdapter(Context context, List<CarSortEntity> list) {
        super(context, list);
    }

    @Override
    protected void bind(CarSortEntity item, TextView name, ImageView right) {
        name.setText(item.getValueMeaning());
        // 还有下级分类时显示箭头
        right.setImageResource(R.drawable.app2_ic_arrow);
        // Set on every bind, so a recycled row does not keep the arrow of an earlier parent item.
        right.setVisibility(item.getIsParent() ? View.VISIBLE : View.GONE);
    }
}
