package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * A RecyclerView that shows its empty view while the adapter has no items, the EPC library's
 * RecyclerViewEmptySupport.
 */
public class RecyclerViewEmptySupport extends com.solderel.epc.view.RecyclerViewEmptySupport {

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
