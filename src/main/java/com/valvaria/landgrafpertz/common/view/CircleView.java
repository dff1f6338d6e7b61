/*
 * Adds nothing to CircleTextView beyond its three constructor forms, so it inherits the square
 * measuring and a count badge with a round background comes out as a circle.
 */
package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round badge holding a count (the shop-car number).
 */
public class CircleView extends CircleTextView {

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
