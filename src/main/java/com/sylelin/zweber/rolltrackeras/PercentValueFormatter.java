/*
 * Formats chart values as percentages with one decimal place, returning an empty label for
 * anything below 1 so tiny values show no text.
 */
package com.sylelin.zweber.rolltrackeras;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

// Formats chart values as percentages, hiding values below 1
public class PercentValueFormatter implements ValueFormatter {
    private DecimalFormat decimalFormat;
    public PercentValueFormatter(){
        // The pattern always prints at least one integer digit and exactly one decimal, so 12.345
        // becomes "12.3".
        this.decimalFormat = new DecimalFormat("###,###,###0.0");
    }
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // A value of 0.8 returns "" instead of "0.8%".
        if(value < 1.0f){
            return "";
        }
        return this.decimalFormat.format(value) + "%";
    }
}
