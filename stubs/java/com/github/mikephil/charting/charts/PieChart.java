// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.PieChart): slices sized by
// their share of the sum, starting at the rotation angle and swept out by the Y animation, white
// gaps between them, a hole with a translucent ring and a centre text (spans such as images are
// kept), values (or percentages) written inside the slices or beside them at the end of a line.
// Dragging turns the pie; tapping a slice moves it out by the set's selection shift.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float mDownX;
    private float mDownY;
    private float mLastAngle;
    private boolean mMoved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(dp(12));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** true = slices are labelled with their percentage of the sum instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected int legendCount() {
        return mData.getDataSet().getEntryCount();
    }

    @Override
    protected int legendColor(int index) {
        return mData.getDataSet().getColor(index);
    }

    @Override
    protected String legendLabel(int index) {
        return mData.getDataSet().getEntryForIndex(index).getLabel();
    }

    @Override
    protected void calculateOffsets() {
        PieDataSet set = mData.getDataSet();
        float left = dp(mExtraLeftOffset);
        float top = dp(mExtraTopOffset);
        float right = getWidth() - dp(mExtraRightOffset);
        float bottom = getHeight() - dp(mExtraBottomOffset) - legendHeight();
        mViewPortHandler.setContentRect(left, top, right, bottom);
        mCenterX = (left + right) / 2;
        mCenterY = (top + bottom) / 2;
        float half = Math.min(right - left, bottom - top) / 2 - dp(set.getSelectionShift());
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            half = (half - mValuePaint.getFontSpacing()) / (1 + set.getValueLinePart1Length());
        }
        mRadius = Math.max(0, half);
    }

    /** Start angle and sweep of each slice, as now animated. */
    private float[][] sliceAngles() {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[][] angles = new float[set.getEntryCount()][2];
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum > 0 ? set.getEntryForIndex(i).getY() / sum * 360f * mPhaseY : 0;
            angles[i][0] = angle;
            angles[i][1] = sweep;
            angle += sweep;
        }
        return angles;
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float[][] angles = sliceAngles();
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            if (angles[i][1] <= 0) {
                continue;
            }
            float cx = mCenterX;
            float cy = mCenterY;
            if (isHighlighted(i)) {
                double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2);
                cx += Math.cos(mid) * dp(set.getSelectionShift());
                cy += Math.sin(mid) * dp(set.getSelectionShift());
            }
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), angles[i][0], angles[i][1], true, mSlicePaint);
        }
        int slices = 0;
        for (float[] a : angles) {
            if (a[1] > 0) {
                slices++;
            }
        }
        if (set.getSliceSpace() > 0 && slices > 1) {
            // Gaps are drawn as lines in the hole colour over each slice's start edge, while
            // MPAndroidChart 3.0 shrinks the slices so that what lies behind the chart shows
            // through the gaps.
            mSlicePaint.setColor(mHoleColor);
            mSlicePaint.setStrokeWidth(dp(set.getSliceSpace()));
            for (float[] a : angles) {
                double start = Math.toRadians(a[0]);
                canvas.drawLine(mCenterX, mCenterY, mCenterX + (float) Math.cos(start) * (mRadius + dp(set.getSelectionShift())),
                        mCenterY + (float) Math.sin(start) * (mRadius + dp(set.getSelectionShift())), mSlicePaint);
            }
        }
        if (mDrawHole) {
            mSlicePaint.setColor(mTransparentCircleColor);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mSlicePaint);
        }
        if (mDrawCenterText && !TextUtils.isEmpty(mCenterText)) {
            int width = (int) Math.max(1, mDrawHole ? mRadius * mHoleRadiusPercent / 100f * 2 * 0.8f : mRadius);
            StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int saveId = canvas.save();
            canvas.translate(mCenterX - width / 2f, mCenterY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(saveId);
        }
        drawValues(canvas, set, angles);
    }

    /**
     * Only values are written, while MPAndroidChart also writes each entry's label on its slice
     * unless entry labels are turned off.
     */
    private void drawValues(Canvas canvas, PieDataSet set, float[][] angles) {
        float sum = mData.getYValueSum();
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        // The value lines take the value text colour and a fixed 1 dp width, while MPAndroidChart
        // uses the set's own value line colour and width.
        mValuePaint.setStrokeWidth(dp(1));
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < angles.length; i++) {
            Entry e = set.getEntryForIndex(i);
            float value = mUsePercentValues ? (sum > 0 ? e.getY() / sum * 100f : 0f) : e.getY();
            String text = set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
            double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outside) {
                float r0 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = mRadius * (1 + set.getValueLinePart1Length());
                float x1 = mCenterX + cos * r1;
                float y1 = mCenterY + sin * r1;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                canvas.drawLine(mCenterX + cos * r0, mCenterY + sin * r0, x1, y1, mValuePaint);
                canvas.drawLine(x1, y1, x2, y1, mValuePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float gap = (cos >= 0 ? 1 : -1) * dp(3);
                canvas.drawText(text, x2 + gap, y1 - (mValuePaint.ascent() + mValuePaint.descent()) / 2, mValuePaint);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
            } else {
                float r = mDrawHole ? mRadius * (1 + mHoleRadiusPercent / 100f) / 2 : mRadius * 0.7f;
                canvas.drawText(text, mCenterX + cos * r, mCenterY + sin * r - (mValuePaint.ascent() + mValuePaint.descent()) / 2, mValuePaint);
            }
        }
    }

    /** The slice under (x, y), or null outside the pie or in its hole. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        double distance = Math.hypot(x - mCenterX, y - mCenterY);
        if (distance > mRadius || mDrawHole && distance < mRadius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float angle = angleOf(x, y);
        float[][] angles = sliceAngles();
        for (int i = 0; i < angles.length; i++) {
            float from = ((angles[i][0] % 360) + 360) % 360;
            float offset = ((angle - from) % 360 + 360) % 360;
            if (angles[i][1] > 0 && offset < angles[i][1]) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    private float angleOf(float x, float y) {
        return (float) ((Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX)) + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastAngle = angleOf(x, y);
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
                    mMoved = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mMoved && mRotationEnabled) {
                    float angle = angleOf(x, y);
                    // The pie turns only while the finger moves, with no fling that keeps it
                    // spinning after release, which MPAndroidChart has when drag deceleration is
                    // on.
                    mRotationAngle += angle - mLastAngle;
                    mLastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved && mHighlightPerTapEnabled) {
                    highlightTapped(getHighlightByTouchPoint(x, y));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        int index = (int) h.getX();
        PieDataSet set = mData.getDataSet();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        float[] angles = sliceAngles()[(int) h.getX()];
        double mid = Math.toRadians(angles[0] + angles[1] / 2);
        return new float[]{mCenterX + (float) Math.cos(mid) * mRadius * 0.75f, mCenterY + (float) Math.sin(mid) * mRadius * 0.75f};
    }
}
