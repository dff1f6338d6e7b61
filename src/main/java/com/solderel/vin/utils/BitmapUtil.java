package com.solderel.vin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures scaled down toward a requested size and saves bitmaps as JPEG files.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    /**
     * Reads the whole stream (it cannot be read twice), then decodes it with the largest
     * power-of-two sample size that keeps the picture at least reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromStream(InputStream in, int reqWidth, int reqHeight) {
        if (in == null) {
            return null;
        }
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, "decodeSampledBitmapFromStream", e);
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        try {
            return decodeSampledBitmapFromStream(new FileInputStream(path), reqWidth, reqHeight);
        } catch (IOException e) {
            Log.w(TAG, "decodeSampledBitmapFromFile " + path, e);
            return null;
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Saves the bitmap as a JPEG in the app's picture folder (external files, else internal) and
     * returns the file's path, or "" when there is nothing to save or the write fails. An empty
     * name gets a time-stamped one.
     */
    public static String savePicture(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File dir = context.getExternalFilesDir("vin");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "vin");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "savePicture: cannot create " + dir);
            return "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "vin_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                Log.w(TAG, "savePicture: compress failed for " + file);
                return "";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w(TAG, "savePicture", e);
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
