// Stand-in for MPAndroidChart's ColorTemplate (not served by Maven Central): one colour palette.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {0xFF26A69A, 0xFFFFA726, 0xFFEF5350, 0xFF42A5F5};
}
