// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.Chart): the base of every
// chart view. It keeps the data, the description and legend, the highlighted values and the marker
// drawn at them, the extra room around the drawing, and runs the X/Y build-up animations (phases
// from 0 to 1 that the subclasses scale their drawing by).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    /**
     * The description is kept but never drawn here, whereas the library draws its text at the
     * bottom right by default.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12));
    }

    protected float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Redraws from the data as it is now (call after changing the data's entries). */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Values are written at the entries only while no more than count entries are shown. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Extra room (dp) around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Highlights these values; null or empty removes every highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    protected boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    /** A tap's highlight: a new value is highlighted, the same one again (or none) clears it. */
    protected void highlightTapped(Highlight h) {
        if (h == null || valuesToHighlight() && mIndicesToHighlight[0].getX() == h.getX()
                && mIndicesToHighlight[0].getDataSetIndex() == h.getDataSetIndex()) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{h});
        }
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.EasingOption.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    /** Height the legend takes under the chart (0 when it is off). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mData == null) {
            return 0;
        }
        mLegendPaint.setTextSize(dp(mLegend.getTextSize()));
        return mLegendPaint.getFontSpacing() + dp(6);
    }

    /** The legend's rows: label and colour of each data set (a pie lists its slices). */
    protected void drawLegend(Canvas canvas) {
        if (legendHeight() == 0) {
            return;
        }
        mLegendPaint.setTextSize(dp(mLegend.getTextSize()));
        float formSize = dp(8);
        float x = dp(5);
        float baseline = getHeight() - dp(3) - mLegendPaint.descent();
        float middle = baseline + (mLegendPaint.ascent() + mLegendPaint.descent()) / 2;
        for (int i = 0; i < legendCount(); i++) {
            mLegendPaint.setColor(legendColor(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mLegendPaint.setStrokeWidth(dp(3));
                canvas.drawLine(x, middle, x + formSize, middle, mLegendPaint);
            } else {
                canvas.drawRect(x, middle - formSize / 2, x + formSize, middle + formSize / 2, mLegendPaint);
            }
            x += formSize + dp(4);
            String label = legendLabel(i);
            if (label != null && label.length() > 0) {
                mLegendPaint.setColor(Color.BLACK);
                canvas.drawText(label, x, baseline, mLegendPaint);
                x += mLegendPaint.measureText(label) + dp(10);
            }
        }
    }

    protected int legendCount() {
        return mData.getDataSetCount();
    }

    /**
     * Only the set's first colour is shown, whereas the library's legend adds one entry for each
     * colour of a multi-coloured set.
     */
    protected int legendColor(int index) {
        return mData.getDataSetByIndex(index).getColor(0);
    }

    protected String legendLabel(int index) {
        return mData.getDataSetByIndex(index).getLabel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            // The text is fixed here, whereas the library shows a no-data text that can be set.
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        if (mMarker != null && valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryForHighlight(h);
                if (e != null) {
                    float[] pos = getMarkerPosition(h, e);
                    mMarker.refreshContent(e, h);
                    mMarker.draw(canvas, pos[0], pos[1]);
                }
            }
        }
    }

    /** Works out the content area (mViewPortHandler) for the current size and data. */
    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Where on the view a highlighted entry is, as {x, y}. */
    protected abstract float[] getMarkerPosition(Highlight h, Entry e);
}
