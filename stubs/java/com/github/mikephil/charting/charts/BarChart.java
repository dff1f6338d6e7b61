// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.BarChart): bars of the set's
// colours rising from zero (scaled by the Y animation), optional grey shadows the full height,
// values written above the bars or inside their tops, and a tapped bar highlighted.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2;
    }

    private RectF barRect(BarEntry e) {
        float half = mData.getBarWidth() / 2;
        float base = Math.max(mYMin, Math.min(mYMax, 0f));
        float top = pixelY(base + (e.getY() - base) * mPhaseY);
        float bottom = pixelY(base);
        return new RectF(pixelX(e.getX() - half), Math.min(top, bottom), pixelX(e.getX() + half), Math.max(top, bottom));
    }

    private boolean isHighlighted(int dataSetIndex, Entry e) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = barRect(e);
                if (mDrawBarShadow) {
                    // The shadow colour is fixed here, whereas the library takes it from the data
                    // set's bar shadow colour.
                    mBarPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, mBarPaint);
                }
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mBarPaint);
                if (isHighlighted(d, e)) {
                    // The highlight colour and alpha are fixed here, whereas the library uses the
                    // data set's highlight colour and highlight alpha.
                    mBarPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, mBarPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = barRect(e);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, d, mViewPortHandler);
                // Negative bars get the same offsets from their top here, whereas the library
                // swaps the above and inside placement for negative values.
                float y = mDrawValueAboveBar ? bar.top - dp(4) : bar.top + dp(2) - mValuePaint.ascent();
                canvas.drawText(text, bar.centerX(), y, mValuePaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float xValue = valueForTouchX(x);
        float half = mData.getBarWidth() / 2;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - xValue) <= half) {
                    return new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        return new float[]{pixelX(e.getX()), barRect((BarEntry) e).top};
    }
}
