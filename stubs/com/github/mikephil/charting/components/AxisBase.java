// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.components;

/** Axis settings, kept as values: the stand-in draws no axis lines, grid lines or axis labels. */
public class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
