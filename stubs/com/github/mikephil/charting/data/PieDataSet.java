// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.data;

import java.util.List;

/** Slice space and selection shift are kept as values; the stand-in draws slices without them. */
public class PieDataSet extends DataSet<Entry> {
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
