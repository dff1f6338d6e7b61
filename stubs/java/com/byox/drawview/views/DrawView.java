// Stand-in for DrawView (com.byox.drawview.views.DrawView): a View to draw on with a finger over a
// background image. Each touch stroke becomes a red path; the strokes are kept as the drawing's
// history. With the history switch off the view only shows and takes no strokes. createCapture
// answers the background and the strokes drawn onto one bitmap of the view's size.
package com.byox.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.byox.drawview.enums.BackgroundScale;
import com.byox.drawview.enums.BackgroundType;
import com.byox.drawview.enums.DrawingCapture;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {

    private final List<Path> mPaths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHistorySwitch = true;
    private Path mCurrentPath;
    private float mLastX;
    private float mLastY;
    private Bitmap mBackgroundBitmap;
    private BackgroundScale mBackgroundScale;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** true: touches draw strokes and add them to the history; false: the drawing is read-only. */
    public void setHistorySwitch(boolean historySwitch) {
        mHistorySwitch = historySwitch;
    }

    /** Removes every stroke; the background stays. */
    public void clearHistory() {
        mPaths.clear();
        mCurrentPath = null;
        invalidate();
    }

    public void setBackgroundImage(Bitmap bitmap, BackgroundType backgroundType, BackgroundScale backgroundScale) {
        mBackgroundBitmap = bitmap;
        mBackgroundScale = backgroundScale;
        invalidate();
    }

    /** [0] is a Bitmap of the view's size holding the background and the strokes. */
    public Object[] createCapture(DrawingCapture drawingCapture) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawDrawing(canvas);
        return new Object[]{bitmap};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHistorySwitch) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentPath = new Path();
                mCurrentPath.moveTo(x, y);
                mPaths.add(mCurrentPath);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath != null) {
                    mCurrentPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentPath != null) {
                    mCurrentPath.lineTo(x, y);
                    mCurrentPath = null;
                }
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDrawing(canvas);
    }

    private void drawDrawing(Canvas canvas) {
        if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) {
            canvas.drawBitmap(mBackgroundBitmap, backgroundMatrix(), null);
        }
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
    }

    private Matrix backgroundMatrix() {
        Matrix matrix = new Matrix();
        int bw = mBackgroundBitmap.getWidth();
        int bh = mBackgroundBitmap.getHeight();
        if (mBackgroundScale == BackgroundScale.CENTER_CROP && bw > 0 && bh > 0) {
            float scale = Math.max(getWidth() / (float) bw, getHeight() / (float) bh);
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bw * scale) / 2, (getHeight() - bh * scale) / 2);
        }
        return matrix;
    }
}
