/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView, published only on JitPack):
 * the zoomable ImageView that the EPC part screen and the picture viewer put in their layouts. The
 * tree only inflates it and loads pictures into it, so it is an ImageView that shows the whole
 * picture (fit centre).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
