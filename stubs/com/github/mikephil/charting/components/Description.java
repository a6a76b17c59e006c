// Stand-in for MPAndroidChart's Description (not served by Maven Central). The stand-in chart draws
// no description, so turning it off has nothing to do.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
