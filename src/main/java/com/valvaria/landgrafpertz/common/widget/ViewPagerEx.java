/*
 * A plain ViewPager subclass: both constructors pass straight to the base class, so it behaves as
 * ViewPager does.
 */
package com.valvaria.landgrafpertz.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager that ViewPageExAdapter fills with pictures.
 */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
