// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Description): the chart's
// description text. Nothing sets a text in this stand-in, so only its on/off exists.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
