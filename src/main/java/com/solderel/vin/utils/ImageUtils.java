/*
 * Turns a Bitmap into text that fits in a string field, using Android's JPEG encoder and Base64.
 */
package com.solderel.vin.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * The bitmap as a JPEG, Base64-encoded without line breaks.
     */
    public static String bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100 gives a smaller payload for a small loss of detail; the stream lives
        // only in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
