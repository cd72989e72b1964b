// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * One slot per x label, split among the data sets: each entry is a bar sized by its value,
 * its value over it and its label under the slot. Axes, grid and zoom are kept as values only.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean pinchZoom;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    private float slotWidth() {
        return getWidth() / (float) data.getXVals().size();
    }

    private float barWidth() {
        return slotWidth() / data.getDataSets().size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
            }
        }
        float text = valueText();
        float top = text * 1.5f;
        float bottom = getHeight() - top;
        for (int j = 0; j < data.getDataSets().size(); j++) {
            BarDataSet set = data.getDataSets().get(j);
            List<BarEntry> entries = set.getYVals();
            for (int k = 0; k < entries.size(); k++) {
                BarEntry e = entries.get(k);
                float left = e.getXIndex() * slotWidth() + j * barWidth();
                float barTop = max <= 0 ? bottom : bottom - (bottom - top) * e.getVal() / max;
                paint.setColor(set.getColor(k));
                paint.setAlpha(isHighlighted(e.getXIndex(), j) ? 150 : 255);
                canvas.drawRect(left + 2, barTop, left + barWidth() - 2, bottom, paint);
                paint.setColor(data.getValueTextColor());
                canvas.drawText(formatValue(e.getVal(), e, j), left + barWidth() / 2, barTop - text / 3, paint);
            }
        }
        for (int i = 0; i < data.getXVals().size(); i++) {
            // The labels always go under the slots here, whatever XAxis.setPosition was given. In
            // the library, x axis labels follow that position, which defaults to the top.
            canvas.drawText(data.getXVals().get(i), (i + 0.5f) * slotWidth(), getHeight() - text / 3, paint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (x < 0 || data.getXVals().isEmpty()) {
            return null;
        }
        int xIndex = (int) (x / slotWidth());
        int dataSetIndex = (int) ((x - xIndex * slotWidth()) / barWidth());
        if (xIndex >= data.getXVals().size() || dataSetIndex >= data.getDataSets().size()
                || data.getDataSets().get(dataSetIndex).getEntryForXIndex(xIndex) == null) {
            return null;
        }
        return new Highlight(xIndex, dataSetIndex);
    }
}
