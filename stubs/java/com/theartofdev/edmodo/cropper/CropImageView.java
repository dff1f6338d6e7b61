// Stand-in for Android-Image-Cropper 2.x (com.theartofdev.edmodo.cropper.CropImageView): a View that
// loads an image from a Uri in the background (scaled down by a power of two when large), shows it
// fitted to the view under a crop window with thirds guidelines, lets the window be moved (drag
// inside) and resized (drag a corner, keeping a fixed aspect ratio if one is set), and saves the
// part under the window to a Uri in the background. Both background jobs report to their listener
// on the main thread. Crop points and rectangle are in the original image's pixels; the image is
// never rotated.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends View {

    /**
     * Only ON exists in this stub; the library's Guidelines also has OFF and ON_TOUCH.
     */
    public enum Guidelines {
        ON
    }

    /**
     * Only RECTANGLE exists in this stub; the library's CropShape also offers OVAL.
     */
    public enum CropShape {
        RECTANGLE
    }

    /**
     * Only NONE exists in this stub; the library also has options such as SAMPLING, RESIZE_INSIDE,
     * RESIZE_FIT and RESIZE_EXACT, which scale the saved image to the requested size.
     */
    public enum RequestSizeOptions {
        /** The cropped part is saved at the loaded image's resolution. */
        NONE
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: where the image was saved, or the error. */
    public static class CropResult {

        private final Uri mUri;
        private final Exception mError;
        final float[] mCropPoints;
        final Rect mCropRect;
        final int mRotation;
        private final int mSampleSize;

        CropResult(Uri uri, Exception error, float[] cropPoints, Rect cropRect, int rotation, int sampleSize) {
            mUri = uri;
            mError = error;
            mCropPoints = cropPoints;
            mCropRect = cropRect;
            mRotation = rotation;
            mSampleSize = sampleSize;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }

        /** The power of two the image was scaled down by when loaded (1 = full size). */
        public int getSampleSize() {
            return mSampleSize;
        }
    }

    /** Longest side a loaded image may keep; larger images are sampled down. */
    private static final int MAX_LOADED_SIDE = 2048;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final float mTouchRadius;
    private OnSetImageUriCompleteListener mOnSetImageUriCompleteListener;
    private OnCropImageCompleteListener mOnCropImageCompleteListener;
    private CropShape mCropShape = CropShape.RECTANGLE;
    private Bitmap mBitmap;
    private int mSampleSize = 1;
    /** The crop window in the loaded bitmap's pixels. */
    private final RectF mCropWindow = new RectF();
    private int mAspectRatioX;
    private int mAspectRatioY;
    private int mDragCorner = -1;
    private boolean mDragMove;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mGuidelinePaint.setStrokeWidth(density);
        mShadePaint.setColor(0xB0000000);
        mTouchRadius = 24 * density;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        mOnSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    public void setCropShape(CropShape cropShape) {
        mCropShape = cropShape;
        invalidate();
    }

    /** Fixes the window's width:height to aspectRatioX:aspectRatioY and resets it to the largest such window. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        resetCropWindow();
        invalidate();
    }

    /** Loads the image on a worker thread; the listener hears of it on the main thread. */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                int sampleSize = 1;
                Exception error = null;
                try {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    InputStream in = openInput(context, uri);
                    try {
                        BitmapFactory.decodeStream(in, null, bounds);
                    } finally {
                        in.close();
                    }
                    while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_LOADED_SIDE) {
                        sampleSize *= 2;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    in = openInput(context, uri);
                    try {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    } finally {
                        in.close();
                    }
                    if (bitmap == null) {
                        throw new IOException("Failed to decode image: " + uri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final int loadedSampleSize = sampleSize;
                final Exception loadError = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            mBitmap = loaded;
                            mSampleSize = loadedSampleSize;
                            resetCropWindow();
                            invalidate();
                        }
                        if (mOnSetImageUriCompleteListener != null) {
                            mOnSetImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, loadError);
                        }
                    }
                });
            }
        }).start();
    }

    /** Saves the part under the crop window to saveUri on a worker thread; the listener hears of it on the main thread. */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat saveCompressFormat, final int saveCompressQuality,
                                      int reqWidth, int reqHeight, RequestSizeOptions options) {
        // reqWidth, reqHeight and options are ignored in this stub, so the saved image is never
        // resized to a requested size, unlike the library with its resizing options.
        final Bitmap source = mBitmap;
        final Rect window = new Rect();
        mCropWindow.round(window);
        final float[] points = getCropPoints();
        final Rect rect = getCropRect();
        final int sampleSize = mSampleSize;
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    if (source == null) {
                        throw new IllegalStateException("No image loaded");
                    }
                    Bitmap cropped = Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height());
                    OutputStream out = "file".equals(saveUri.getScheme())
                            ? new FileOutputStream(saveUri.getPath()) : context.getContentResolver().openOutputStream(saveUri);
                    try {
                        cropped.compress(saveCompressFormat, saveCompressQuality, out);
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(error == null ? saveUri : null, error, points, rect, 0, sampleSize);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnCropImageCompleteListener != null) {
                            mOnCropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    /** A file: Uri is read straight from its file, any other through the ContentResolver. */
    private static InputStream openInput(Context context, Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
    }

    /** The window's corners (left-top, right-top, right-bottom, left-bottom) as x,y pairs in original image pixels. */
    public float[] getCropPoints() {
        RectF r = new RectF(mCropWindow.left * mSampleSize, mCropWindow.top * mSampleSize,
                mCropWindow.right * mSampleSize, mCropWindow.bottom * mSampleSize);
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /** The window in original image pixels, or null when no image is loaded. */
    public Rect getCropRect() {
        if (mBitmap == null) {
            return null;
        }
        return new Rect(Math.round(mCropWindow.left * mSampleSize), Math.round(mCropWindow.top * mSampleSize),
                Math.round(mCropWindow.right * mSampleSize), Math.round(mCropWindow.bottom * mSampleSize));
    }

    /** This view never rotates the image. */
    public int getRotatedDegrees() {
        // The library answers the degrees the image is rotated by, from its EXIF orientation or
        // from rotateImage; this stub always answers 0.
        return 0;
    }

    private void resetCropWindow() {
        if (mBitmap == null) {
            return;
        }
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float cw = w;
        float ch = h;
        if (mAspectRatioX > 0 && mAspectRatioY > 0) {
            float ratio = mAspectRatioX / (float) mAspectRatioY;
            if (w / h > ratio) {
                cw = h * ratio;
            } else {
                ch = w / ratio;
            }
        }
        mCropWindow.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    private float scale() {
        return Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
    }

    private RectF imageBoundsInView() {
        float s = scale();
        float left = (getWidth() - mBitmap.getWidth() * s) / 2;
        float top = (getHeight() - mBitmap.getHeight() * s) / 2;
        return new RectF(left, top, left + mBitmap.getWidth() * s, top + mBitmap.getHeight() * s);
    }

    private RectF windowInView() {
        float s = scale();
        RectF image = imageBoundsInView();
        return new RectF(image.left + mCropWindow.left * s, image.top + mCropWindow.top * s,
                image.left + mCropWindow.right * s, image.top + mCropWindow.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF image = imageBoundsInView();
        canvas.drawBitmap(mBitmap, null, image, null);
        RectF win = windowInView();
        canvas.drawRect(image.left, image.top, image.right, win.top, mShadePaint);
        canvas.drawRect(image.left, win.bottom, image.right, image.bottom, mShadePaint);
        canvas.drawRect(image.left, win.top, win.left, win.bottom, mShadePaint);
        canvas.drawRect(win.right, win.top, image.right, win.bottom, mShadePaint);
        for (int i = 1; i < 3; i++) {
            float x = win.left + win.width() * i / 3;
            float y = win.top + win.height() * i / 3;
            canvas.drawLine(x, win.top, x, win.bottom, mGuidelinePaint);
            canvas.drawLine(win.left, y, win.right, y, mGuidelinePaint);
        }
        if (mCropShape == CropShape.RECTANGLE) {
            canvas.drawRect(win, mBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            // In this stub only the four corners and the window's inside can be grabbed; the
            // library also lets each edge be dragged on its own.
            case MotionEvent.ACTION_DOWN:
                RectF win = windowInView();
                float[][] corners = {{win.left, win.top}, {win.right, win.top}, {win.right, win.bottom}, {win.left, win.bottom}};
                mDragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= mTouchRadius) {
                        mDragCorner = i;
                        break;
                    }
                }
                mDragMove = mDragCorner < 0 && win.contains(x, y);
                mLastX = x;
                mLastY = y;
                return mDragCorner >= 0 || mDragMove;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                float dx = (x - mLastX) / s;
                float dy = (y - mLastY) / s;
                mLastX = x;
                mLastY = y;
                if (mDragMove) {
                    moveWindow(dx, dy);
                } else if (mDragCorner >= 0) {
                    resizeWindow(mDragCorner, dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragCorner = -1;
                mDragMove = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(-mCropWindow.left, Math.min(mBitmap.getWidth() - mCropWindow.right, dx));
        dy = Math.max(-mCropWindow.top, Math.min(mBitmap.getHeight() - mCropWindow.bottom, dy));
        mCropWindow.offset(dx, dy);
    }

    /** Moves one corner; the opposite corner stays. With a fixed ratio the width leads. */
    private void resizeWindow(int corner, float dx, float dy) {
        float minSide = Math.min(mBitmap.getWidth(), mBitmap.getHeight()) / 10f;
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float width = mCropWindow.width() + (left ? -dx : dx);
        float height = mCropWindow.height() + (top ? -dy : dy);
        float maxWidth = left ? mCropWindow.right : mBitmap.getWidth() - mCropWindow.left;
        float maxHeight = top ? mCropWindow.bottom : mBitmap.getHeight() - mCropWindow.top;
        width = Math.max(minSide, Math.min(maxWidth, width));
        height = Math.max(minSide, Math.min(maxHeight, height));
        if (mAspectRatioX > 0 && mAspectRatioY > 0) {
            float ratio = mAspectRatioX / (float) mAspectRatioY;
            height = width / ratio;
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        }
        if (left) {
            mCropWindow.left = mCropWindow.right - width;
        } else {
            mCropWindow.right = mCropWindow.left + width;
        }
        if (top) {
            mCropWindow.top = mCropWindow.bottom - height;
        } else {
            mCropWindow.bottom = mCropWindow.top + height;
        }
    }
}
