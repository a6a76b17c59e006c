/*
 * Abstract binding for the weight chart layout: the constructor stores the chart and the no-data
 * text view, and a subclass implements setFragment for the bindable fragment variable.
 */
package com.fenririo.periodtracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.fragments.CheckWeightChartFragment;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Typed access to the views of fragment_check_weight_chart: the chart and the empty-state text.
 */
public abstract class FragmentCheckWeightChartBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barchart;

  @NonNull
  public final TextView tvNodata;

  /**
   * Set through setFragment; it is protected so the implementing subclass can store it.
   */
  @Bindable
  protected CheckWeightChartFragment mFragment;

  /**
   * The subclass calls this with the views that mapBindings found.
   */
  protected FragmentCheckWeightChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart barchart, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barchart = barchart;
    this.tvNodata = tvNodata;
  }

  public abstract void setFragment(@Nullable CheckWeightChartFragment fragment);
}
