// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour sets for data sets; the colours are the stand-in's own. */
public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 230), Color.rgb(160, 210, 210), Color.rgb(120, 180, 190),
            Color.rgb(90, 150, 160), Color.rgb(60, 120, 130)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 110), Color.rgb(250, 150, 40), Color.rgb(250, 210, 60),
            Color.rgb(110, 190, 90), Color.rgb(50, 150, 220)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(180, 160, 220), Color.rgb(240, 180, 180), Color.rgb(180, 220, 180),
            Color.rgb(250, 220, 170), Color.rgb(170, 200, 240)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 40), Color.rgb(240, 120, 0), Color.rgb(230, 200, 0),
            Color.rgb(30, 150, 60), Color.rgb(40, 80, 200)};
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 250, 150), Color.rgb(250, 250, 150), Color.rgb(250, 210, 140),
            Color.rgb(150, 230, 250), Color.rgb(250, 150, 150)};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
