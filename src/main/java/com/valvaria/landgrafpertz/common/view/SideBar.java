package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A-Z index bar beside a sorted list, the car-style library's SideBar: setTextView for the
 * letter overlay, setOnTouchingLetterChangedListener for the touched letter.
 */
public class SideBar extends valvaria.library.selectcarstyle.view.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
