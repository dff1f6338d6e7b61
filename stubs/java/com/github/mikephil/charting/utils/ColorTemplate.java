// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.utils.ColorTemplate): ready palettes
// of slice and bar colours (this stand-in's own choice of colours, each palette distinct).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 152, 0), Color.rgb(233, 30, 99)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(120, 200, 120), Color.rgb(250, 200, 90), Color.rgb(240, 120, 110),
            Color.rgb(110, 170, 230), Color.rgb(250, 150, 60)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 120), Color.rgb(250, 140, 30), Color.rgb(250, 220, 50),
            Color.rgb(100, 190, 90), Color.rgb(50, 140, 210)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 40), Color.rgb(250, 180, 0), Color.rgb(60, 160, 60),
            Color.rgb(40, 100, 190), Color.rgb(150, 60, 170)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 230), Color.rgb(140, 200, 200), Color.rgb(90, 160, 170),
            Color.rgb(50, 120, 140), Color.rgb(20, 80, 100)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(180, 160, 210), Color.rgb(240, 180, 200), Color.rgb(250, 220, 170),
            Color.rgb(190, 230, 190), Color.rgb(170, 210, 240)
    };

    /** The platform's holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
