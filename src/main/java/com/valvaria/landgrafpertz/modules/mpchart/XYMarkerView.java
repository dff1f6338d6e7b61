/*
 * Chart marker that, when a point is highlighted, shows its x-axis label and y value in one
 * TextView. The x label comes from the formatter passed in, so it matches the axis. The y value
 * gets the same whole-number grouping as MyAxisValueFormatter.
 */
package com.valvaria.landgrafpertz.modules.mpchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * Marker of a highlighted bar: its x label (from the chart's x-axis formatter) and its value.
 */
public class XYMarkerView extends MarkerView {

    private TextView tvContent;
    private IAxisValueFormatter xAxisValueFormatter;
    private DecimalFormat format;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        // The layout must contain tv_marker_content, or tvContent stays null and refreshContent
        // fails.
        super(context, com.valvaria.landgrafpertz.R.layout.enquiry_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = (TextView) findViewById(com.valvaria.landgrafpertz.R.id.tv_marker_content);
        format = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Passes null as the axis, so the supplied formatter must not use it. A y value of 1500
        // shows as the label, a full-width colon, then 1,500.
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + "：" + format.format(e.getY()));
        // The text is set before this super call, so the marker is measured and laid out with its
        // new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height. For a 200×80 marker
        // the offset is (-100, -80), which centres it above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
