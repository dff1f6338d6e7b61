// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.BarLineChartBase): the base
// of charts drawn on an x axis and a left (and right) y axis. It works out the shown value range
// (at most the visible x range, moved by moveViewToX or by dragging, narrowed by pinching), draws
// the grid background, grid lines, axes and their labels, and leaves the data to the subclass.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mViewLeftX = -Float.MAX_VALUE;
    private float mZoom = 1f;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    /** Shown ranges, set by calculateOffsets. */
    protected float mLeftX;
    protected float mVisibleWidth;
    protected float mYMin;
    protected float mYMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(Color.rgb(200, 200, 200));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(1));
        mAxisLabelPaint.setColor(Color.DKGRAY);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        // No double-tap zoom is handled here, unlike the library, which zooms in on a double tap
        // by default.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mHighlightPerTapEnabled && mData != null) {
                    highlightTapped(getHighlightByTouchPoint(e.getX(), e.getY()));
                }
                return true;
            }

            // Dragging stops when the finger lifts, whereas the library by default keeps the chart
            // gliding with deceleration after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                RectF content = mViewPortHandler.getContentRect();
                if (mDragEnabled && content.width() > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mViewLeftX = mLeftX + distanceX / content.width() * mVisibleWidth;
                    invalidate();
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mScaleEnabled) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // Pinching zooms the x axis only; the y axis always shows the whole value range.
                float factor = mPinchZoom ? detector.getScaleFactor() : Math.abs(detector.getCurrentSpanX()) / Math.max(1f, Math.abs(detector.getPreviousSpanX()));
                float focusX = valueForTouchX(detector.getFocusX());
                mZoom = Math.max(1f, Math.min(20f, mZoom * factor));
                RectF content = mViewPortHandler.getContentRect();
                float newWidth = visibleWidth();
                mViewLeftX = focusX - (detector.getFocusX() - content.left) / content.width() * newWidth;
                invalidate();
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** true = a pinch zooms by its overall spread; false = by its horizontal spread only. */
    public void setPinchZoom(boolean enabled) {
        // In the library, true makes a pinch zoom x and y equally and false lets them zoom
        // separately.
        mPinchZoom = enabled;
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Shows the data from x on (as far as the data reaches). */
    public void moveViewToX(float x) {
        mViewLeftX = x;
        invalidate();
    }

    /** Room left of the first and right of the last x value (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    private float xRangeMin() {
        return mData.getXMin() - xPadding();
    }

    private float xRangeMax() {
        float max = mData.getXMax() + xPadding();
        return max > xRangeMin() ? max : xRangeMin() + 1f;
    }

    private float visibleWidth() {
        return Math.min(xRangeMax() - xRangeMin(), mVisibleXRangeMaximum) / mZoom;
    }

    @Override
    protected void calculateOffsets() {
        mVisibleWidth = visibleWidth();
        mLeftX = Math.max(xRangeMin(), Math.min(xRangeMax() - mVisibleWidth, mViewLeftX));
        // The library's default minimum is the data minimum less the axis's bottom space and is
        // not pulled down to zero; here it is at most zero and no bottom space is applied.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        // The right axis reuses this left-axis range, whereas in the library each y axis gets its
        // own range from its own settings and data.
        mYMax = mData.getYMax() + (mData.getYMax() - mYMin) * mAxisLeft.getSpaceTop() / 100f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        float left = dp(mExtraLeftOffset) + dp(5);
        float right = dp(mExtraRightOffset) + dp(5);
        float top = dp(mExtraTopOffset) + dp(5);
        float bottom = dp(mExtraBottomOffset) + dp(5) + legendHeight();
        if (mAxisLeft.isEnabled()) {
            left += yLabelWidth(mAxisLeft) + dp(4);
        }
        if (mAxisRight.isEnabled()) {
            right += yLabelWidth(mAxisRight) + dp(4);
        }
        if (mXAxis.isEnabled()) {
            mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            float labelHeight = mAxisLabelPaint.getFontSpacing() + dp(4);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float yLabelWidth(YAxis axis) {
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : yLabels(axis)) {
            width = Math.max(width, mAxisLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width;
    }

    protected float pixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mLeftX) / mVisibleWidth * content.width();
    }

    protected float pixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }

    protected float valueForTouchX(float px) {
        RectF content = mViewPortHandler.getContentRect();
        return mLeftX + (px - content.left) / content.width() * mVisibleWidth;
    }

    /** Whether values are written: only while few enough entries are in view. */
    protected boolean drawValuesAllowed() {
        // The library instead compares the total entry count with this maximum times the x zoom,
        // and requires it to be strictly less.
        int shown = 0;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x >= mLeftX - xPadding() && x <= mLeftX + mVisibleWidth + xPadding()) {
                    shown++;
                }
            }
        }
        return shown <= mMaxVisibleCount;
    }

    /** X label values: multiples of a step of at least the granularity, about labelCount of them. */
    private List<Float> xLabels() {
        List<Float> labels = new ArrayList<>();
        float step = mVisibleWidth / Math.max(1, mXAxis.getLabelCount());
        float granularity = mXAxis.getGranularity();
        if (granularity > 0) {
            step = (float) Math.ceil(step / granularity) * granularity;
        }
        if (step <= 0) {
            return labels;
        }
        float right = mLeftX + mVisibleWidth;
        // Counted steps, so a step too small for float precision cannot loop forever.
        float first = (float) Math.ceil(mLeftX / step) * step;
        for (int i = 0; first + i * step <= right + step * 0.001f && i <= 2 * mXAxis.getLabelCount() + 2; i++) {
            labels.add(first + i * step);
        }
        return labels;
    }

    /** Y label values: exactly labelCount evenly spread when forced, else round steps. */
    private List<Float> yLabels(YAxis axis) {
        List<Float> labels = new ArrayList<>();
        int count = Math.max(2, axis.getLabelCount());
        float range = mYMax - mYMin;
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                labels.add(mYMin + range * i / (count - 1));
            }
            return labels;
        }
        double raw = range / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double m : new double[]{1, 2, 5, 10}) {
            step = m * magnitude;
            if (step >= raw) {
                break;
            }
        }
        if (axis.getGranularity() > 0) {
            step = Math.max(step, axis.getGranularity());
        }
        double first = Math.ceil(mYMin / step) * step;
        for (int i = 0; first + i * step <= mYMax + step * 0.001 && i <= 2 * count + 2; i++) {
            labels.add((float) (first + i * step));
        }
        return labels;
    }

    private void applyGridStyle(AxisBase axis) {
        float[] dash = axis.getGridDash();
        mGridPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        List<Float> xLabels = xLabels();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            applyGridStyle(mXAxis);
            for (float v : xLabels) {
                Path line = new Path();
                line.moveTo(pixelX(v), content.top);
                line.lineTo(pixelX(v), content.bottom);
                canvas.drawPath(line, mGridPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            applyGridStyle(mAxisLeft);
            for (float v : yLabels(mAxisLeft)) {
                Path line = new Path();
                line.moveTo(content.left, pixelY(v));
                line.lineTo(content.right, pixelY(v));
                canvas.drawPath(line, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (mAxisLeft.isDrawZeroLineEnabled() && mYMin < 0 && mYMax > 0) {
            mGridPaint.setColor(Color.GRAY);
            canvas.drawLine(content.left, pixelY(0), content.right, pixelY(0), mGridPaint);
            mGridPaint.setColor(Color.rgb(200, 200, 200));
        }

        int saveId = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (drawValuesAllowed()) {
            drawValues(canvas);
        }
        canvas.restoreToCount(saveId);

        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = bottom ? content.bottom : content.top;
            // Axis lines use the grid paint here, whereas the library draws them with each axis's
            // own line colour and width.
            canvas.drawLine(content.left, axisY, content.right, axisY, mGridPaint);
            mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = bottom ? content.bottom + dp(4) - mAxisLabelPaint.ascent() : content.top - dp(4) - mAxisLabelPaint.descent();
            for (float v : xLabels) {
                String text = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                float x = pixelX(v);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mAxisLabelPaint.measureText(text) / 2;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(text, x, baseline, mAxisLabelPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, content.left, Paint.Align.RIGHT, content.left - dp(4));
        drawYAxis(canvas, mAxisRight, content.right, Paint.Align.LEFT, content.right + dp(4));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        canvas.drawLine(axisX, content.top, axisX, content.bottom, mGridPaint);
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setTextAlign(align);
        float centre = -(mAxisLabelPaint.ascent() + mAxisLabelPaint.descent()) / 2;
        for (float v : yLabels(axis)) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), textX, pixelY(v) + centre, mAxisLabelPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);

    protected abstract com.github.mikephil.charting.highlight.Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
