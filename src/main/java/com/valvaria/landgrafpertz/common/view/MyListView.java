package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ListView that shows all its rows inside a ScrollView, the car-style library's MyListView.
 */
public class MyListView extends valvaria.library.selectcarstyle.view.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
