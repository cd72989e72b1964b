// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told which entry a tap on the chart picked, or that it picked none. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
