/*
 * Stands in for the offline VIN recognition engine (a vendor's native SDK, not in the tree and not
 * served by any registry). It reads the VIN from the picture file the way the OCR stand-in does
 * (standin.VinPlate); a picture without one is not recognised.
 */
package com.minovel.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

import standin.VinPlate;

public final class VinEngine {

    private VinEngine() {
    }

    /** The VIN in the picture at imagePath, or null when none is recognised. */
    public static String recognize(Context context, String imagePath) {
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(imagePath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        return VinPlate.read(VinPlate.luma(pixels), width, height);
    }
}
