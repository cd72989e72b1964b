// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * One slice per entry, sized by its share of the total and drawn clockwise from three o'clock,
 * with its label and its value (its percent of the total with setUsePercentValues(true)). The
 * hole and rotation settings are kept as values only.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    /**
     * The library draws a hole of holeRadius percent by default; this stub never draws one and
     * fills whole wedges.
     */
    private boolean drawHole = true;
    private boolean holeTransparent;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /**
     * The library starts the first slice at this angle, so at twelve o'clock by default; this stub
     * ignores it and always starts at zero degrees.
     */
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColorTransparent(boolean enabled) {
        holeTransparent = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.45f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getYValueSum() <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = set.getYValueSum();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        valueText();
        float angle = 0;
        List<Entry> entries = set.getYVals();
        for (int k = 0; k < entries.size(); k++) {
            Entry e = entries.get(k);
            float sweep = 360f * e.getVal() / total;
            paint.setColor(set.getColor(k));
            paint.setAlpha(isHighlighted(e.getXIndex(), 0) ? 150 : 255);
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float value = usePercentValues ? e.getVal() / total * 100f : e.getVal();
            String label = e.getXIndex() < data.getXVals().size() ? data.getXVals().get(e.getXIndex()) : "";
            paint.setColor(data.getValueTextColor());
            canvas.drawText(label + " " + formatValue(value, e, 0), cx + (float) Math.cos(middle) * r * 0.7f,
                    cy + (float) Math.sin(middle) * r * 0.7f, paint);
            angle += sweep;
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float total = data.getDataSet().getYValueSum();
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        if (total <= 0 || dx * dx + dy * dy > radius() * radius()) {
            return null;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        float start = 0;
        for (Entry e : data.getDataSet().getYVals()) {
            start += 360f * e.getVal() / total;
            if (angle < start) {
                return new Highlight(e.getXIndex(), 0);
            }
        }
        return null;
    }
}
