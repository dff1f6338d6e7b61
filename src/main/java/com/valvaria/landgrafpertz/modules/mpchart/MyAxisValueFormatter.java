/*
 * Formats chart axis values as whole numbers with thousands grouping.
 */
package com.valvaria.landgrafpertz.modules.mpchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y-axis labels of the statistic charts: counts without decimals.
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {

    /**
     * Built once in the constructor and reused for every label.
     */
    private DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        // No fraction digits and groups of three, using the default locale's separator. In a comma
        // locale, 12345.7 becomes 12,346 and 0 becomes 0.
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
