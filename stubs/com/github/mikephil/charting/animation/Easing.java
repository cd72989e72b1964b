// Stand-in for the MPAndroidChart library (2.1-era API), which no reachable registry serves:
// only the members this app calls, written from its callers.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { EaseInQuad }
}
