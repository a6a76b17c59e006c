// Stand-in for MPAndroidChart's BarChart (not served by Maven Central): a plain View that draws one
// bar per entry with its value above and its x-axis label below, at most the visible range of bars
// at a time, starting from the x that moveViewTo last went to. No touch, zoom, legend or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float visibleRange = Float.MAX_VALUE;
    private float left; // x of the leftmost visible bar

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getBarData() {
        return data;
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleRange = range;
    }

    // Puts x at the left edge, kept within the data so that the last bars still fill the view.
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        left = Math.max(0f, Math.min(xValue, data.getEntryCount() - visibleRange));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelSize = xAxis.getTextSize() * density;
        float valueSize = data.getValueTextSize() * density;
        float slots = Math.min(data.getEntryCount(), visibleRange);
        float slot = getWidth() / slots;
        float base = getHeight() - labelSize * 2;
        float top = valueSize * 2;
        float yMax = data.getYMax() > 0 ? data.getYMax() : 1f;
        IndexAxisValueFormatter formatter = xAxis.getValueFormatter();

        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float position = entry.getX() - left;
                if (position < 0 || position >= slots) {
                    continue;
                }
                float x = position * slot;
                float barTop = base - entry.getY() / yMax * (base - top);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x + slot * 0.15f, barTop, x + slot * 0.85f, base, paint);
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(valueSize);
                canvas.drawText(String.valueOf(entry.getY()), x + slot / 2, barTop - valueSize / 2, paint);
                if (formatter != null) {
                    paint.setTextSize(labelSize);
                    canvas.drawText(formatter.getFormattedValue(entry.getX()), x + slot / 2, base + labelSize * 1.5f, paint);
                }
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(0, base, getWidth(), base, paint);
        }
    }
}
