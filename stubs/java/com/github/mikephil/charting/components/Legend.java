// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Legend): the key drawn
// under the chart, one colour form and label per data set (per slice on a pie).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE,
        LINE
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }
}
