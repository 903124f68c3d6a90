// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the chart's caption, which the stand-in chart does not draw.
package com.github.mikephil.charting.components;

public class Description {

    public void setText(String text) {
    }
}
