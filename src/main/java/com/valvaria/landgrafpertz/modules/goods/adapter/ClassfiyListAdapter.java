package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.app.Activity;

import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;

import java.util.List;

/**
 * Rows of the goods category drop-down of GoodsActivity: the category name, checked when it is the
 * category in use.
 */
public class ClassfiyListAdapter extends CheckListAdapter<ClassfiyBean> {

    public ClassfiyListAdapter(Activity context, List<ClassfiyBean> list) {
        super(context, list);
    }

    @Override
    protected String nameOf(ClassfiyBean item) {
        return item.getName();
    }

    @Override
    protected boolean isChecked(ClassfiyBean item) {
        return item.isCheck();
    }
}
