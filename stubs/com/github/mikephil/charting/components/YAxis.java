// Stand-in for MPAndroidChart's YAxis (not served by Maven Central): only the axis choice of moveViewTo.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency { RIGHT }
}
