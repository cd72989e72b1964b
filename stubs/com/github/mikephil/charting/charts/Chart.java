// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * A view that keeps the data it is given and draws it plainly. A tap picks the entry under it
 * and tells the listener. Description, legend and animation are kept as values only.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected Highlight[] highlighted;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private String description = "";
    private int animationMillisX;
    private int animationMillisY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The entry under the point, as a highlight, or null where there is none. */
    protected abstract Highlight highlightAt(float x, float y);

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the given entries as picked; null clears the pick. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void animateXY(int millisX, int millisY) {
        animationMillisX = millisX;
        animationMillisY = millisY;
    }

    public void animateY(int millis, Easing.EasingOption easing) {
        animationMillisY = millis;
    }

    protected boolean isHighlighted(int xIndex, int dataSetIndex) {
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                if (h.getXIndex() == xIndex && h.getDataSetIndex() == dataSetIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Text of a value, through the data's formatter where it has one. */
    protected String formatValue(float value, Entry entry, int dataSetIndex) {
        ValueFormatter formatter = data.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
                : new DecimalFormat("0.#").format(value);
    }

    /** Sets the paint up for the data's value text and returns the text size in pixels. */
    protected float valueText() {
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, data.getValueTextSize(),
                getResources().getDisplayMetrics());
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        return size;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null) {
            Highlight h = highlightAt(event.getX(), event.getY());
            highlightValues(h == null ? null : new Highlight[]{h});
            if (listener != null && h == null) {
                listener.onNothingSelected();
            } else if (listener != null) {
                Entry e = data.getDataSets().get(h.getDataSetIndex()).getEntryForXIndex(h.getXIndex());
                listener.onValueSelected(e, h.getDataSetIndex(), h);
            }
        }
        return true;
    }
}
