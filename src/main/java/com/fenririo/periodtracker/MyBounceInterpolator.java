/*
 * Maps animation time to 1 - e^(-t/amplitude) * cos(frequency * t), which starts at 0 at t = 0,
 * swings around 1 and settles toward 1; amplitude sets how slowly the swing decays and frequency
 * how fast it oscillates.
 */
package com.fenririo.periodtracker;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
