// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** The x labels of a chart and its data sets, with how their values are written. */
public class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<String> xVals;
    protected final List<T> dataSets;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
