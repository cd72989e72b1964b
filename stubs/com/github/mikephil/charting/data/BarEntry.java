// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
