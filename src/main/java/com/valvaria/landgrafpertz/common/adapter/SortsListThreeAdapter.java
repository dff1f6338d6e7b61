/*
 * Adds nothing to SortsListAdapter: rows, arrows and item access all come from it and from
 * TextRowAdapter.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;

import com.valvaria.landgrafpertz.common.entity.CarSortEntity;

import java.util.List;

/**
 * 商品三级分类（及搜索结果）列表：行与二级分类列表相同
 */
public class SortsListThreeAdapter extends SortsListAdapter {

    public SortsListThreeAdapter(Context context, List<CarSortEntity> list) {
        super(context, list);
    }
}
