/*
 * Puts car products into the shared single-text row from TextRowAdapter: the product name as text
 * and a check icon that appears only on checked items.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CarThirdBean;

import java.util.List;

/**
 * 车型列表，选中的车型带标记
 */
public class CarAdapter extends TextRowAdapter<CarThirdBean.CarProductListBean> {

    public CarAdapter(Context context, List<CarThirdBean.CarProductListBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(CarThirdBean.CarProductListBean item, TextView name, ImageView right) {
        name.setText(item.getUqi_checode_name());
        // 已选中的车型在右侧显示标记
        right.setImageResource(R.drawable.app3_ic_check);
        // Visibility is set on every bind and uses GONE, so a recycled row that showed a check
        // loses it when it is reused for an unchecked item.
        right.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }
}
