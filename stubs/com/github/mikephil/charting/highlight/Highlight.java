// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.highlight;

/** The entry a tap picked: its x index and the index of its data set. */
public class Highlight {
    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
