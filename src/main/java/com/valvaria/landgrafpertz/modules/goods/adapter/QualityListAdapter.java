package com.valvaria.landgrafpertz.modules.goods.adapter;

import android.app.Activity;

import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.QualityBean;

import java.util.List;

/**
 * Rows of the goods state drop-down of GoodsActivity: the state name, checked when it is the
 * state in use.
 */
public class QualityListAdapter extends CheckListAdapter<QualityBean> {

    public QualityListAdapter(Activity context, List<QualityBean> list) {
        super(context, list);
    }

    @Override
    protected String nameOf(QualityBean item) {
        return item.getSource_name();
    }

    @Override
    protected boolean isChecked(QualityBean item) {
        return item.isCheck();
    }
}
