// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

/** A pie chart has one data set: one slice per entry. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return dataSets.get(0);
    }
}
