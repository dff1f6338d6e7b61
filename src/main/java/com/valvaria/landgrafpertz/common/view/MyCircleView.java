/*
 * Draws an image view inside a rounded-rectangle clip, rebuilt on each draw from the current size
 * and the radius set by setCircleRadiu. Setting the radius invalidates the view, so the new shape
 * shows on the next frame.
 */
package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView clipped to a rounded shape; a radius below 0 makes it a circle.
 */
public class MyCircleView extends AppCompatImageView {

    private int circleRadiu = -1;
    private final Path clipPath = new Path();

    public MyCircleView(Context context) {
        super(context);
    }

    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 圆角半径，小于0时为圆形
    public void setCircleRadiu(int radiu) {
        circleRadiu = radiu;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A negative radius uses half the shorter side: a 100 by 60 view gets radius 30, so a
        // square view becomes a circle and a wider one a pill.
        float radius = circleRadiu < 0 ? Math.min(w, h) / 2f : circleRadiu;
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
