// Stand-in for DrawView (com.byox.drawview.utils.BitmapUtils): bitmap helpers.
package com.byox.drawview.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** A copy of the bitmap stretched to exactly newWidth x newHeight. */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
