// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.LineChart): each set's line
// through its entries (straight, or smoothed for CUBIC_BEZIER), the area under it filled with the
// set's drawable or colour, circles at the entries, values above them, and cross lines at a tapped
// entry. The X animation draws the line from the left, the Y animation raises it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float baseY() {
        return Math.max(mYMin, Math.min(mYMax, 0f));
    }

    private float pointY(Entry e) {
        return pixelY(baseY() + (e.getY() - baseY()) * mPhaseY);
    }

    private int shownCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            // LineDataSet is the only kind of ILineDataSet.
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(d);
            int count = shownCount(set);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            float prevX = pixelX(set.getEntryForIndex(0).getX());
            float prevY = pointY(set.getEntryForIndex(0));
            line.moveTo(prevX, prevY);
            for (int i = 1; i < count; i++) {
                float x = pixelX(set.getEntryForIndex(i).getX());
                float y = pointY(set.getEntryForIndex(i));
                // Only CUBIC_BEZIER bends here, with control points halfway across in x, and every
                // other mode, STEPPED included, gets straight segments, whereas MPAndroidChart
                // draws steps and shapes cubic curves by the set's cubic intensity.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (x - prevX) / 2;
                    line.cubicTo(prevX + mid, prevY, x - mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saveId = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saveId);
                } else {
                    mLinePaint.setStyle(Paint.Style.FILL);
                    mLinePaint.setColor(set.getFillColor());
                    // The fill alpha is always the library default of 85, so the set's own fill
                    // alpha is ignored, unlike in MPAndroidChart.
                    mLinePaint.setAlpha(85);
                    canvas.drawPath(fill, mLinePaint);
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            // The whole line takes the set's first colour, while MPAndroidChart gives each linear
            // segment its own colour when the set has several.
            mLinePaint.setColor(set.getColor(0));
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mLinePaint);
            mLinePaint.setStyle(Paint.Style.FILL);
            // Circles are drawn even when the set turns them off, which MPAndroidChart honours.
            for (int i = 0; i < count; i++) {
                float x = pixelX(set.getEntryForIndex(i).getX());
                float y = pointY(set.getEntryForIndex(i));
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white here, while MPAndroidChart uses the set's circle
                    // hole colour.
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mLinePaint);
                }
            }
        }
        if (valuesToHighlight()) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(dp(1));
            // Every set gets this fixed colour, a 1 dp width and both lines, while MPAndroidChart
            // takes each set's highlight colour, highlight line width and vertical and horizontal
            // indicator switches.
            mLinePaint.setColor(Color.rgb(255, 187, 115));
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryForHighlight(h);
                if (e != null) {
                    float x = pixelX(e.getX());
                    float y = pointY(e);
                    canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
                    canvas.drawLine(content.left, y, content.right, y, mLinePaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(d);
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            for (int i = 0; i < shownCount(set); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, d, mViewPortHandler);
                canvas.drawText(text, pixelX(e.getX()), pointY(e) - dp(set.getCircleRadius()) - dp(4), mValuePaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = (float) Math.hypot(pixelX(e.getX()) - x, pointY(e) - y);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return nearest;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        return new float[]{pixelX(e.getX()), pointY(e)};
    }
}
