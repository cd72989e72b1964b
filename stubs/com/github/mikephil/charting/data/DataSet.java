// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The entries of one data set, with its label and colours. */
public class DataSet<T extends Entry> {
    protected final List<T> yVals;
    protected final String label;
    private List<Integer> colors = new ArrayList<Integer>();

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<T> getYVals() {
        return yVals;
    }

    /** Colours are used in turn: entry i takes colour i, starting over when they run out. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    /** The entry at the given x index, or null where the set has none. */
    public T getEntryForXIndex(int xIndex) {
        for (T entry : yVals) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public float getYValueSum() {
        float sum = 0;
        for (T entry : yVals) {
            sum += entry.getVal();
        }
        return sum;
    }
}
