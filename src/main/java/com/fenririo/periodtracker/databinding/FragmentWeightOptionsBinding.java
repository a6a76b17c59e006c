/*
 * Abstract binding that exposes the two option TextViews of fragment_weight_options and the
 * bindable fragment field. FragmentWeightOptionsBindingImpl implements setFragment and routes both
 * views' clicks to that fragment.
 */
package com.fenririo.periodtracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.fragments.WeightOptionsFragment;

/**
 * Typed access to the views of fragment_weight_options, plus a bindable fragment that receives
 * the clicks of both options.
 */
public abstract class FragmentWeightOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddWeightRecord;

  @NonNull
  public final TextView tvCheckWeightHistory;

  @Bindable
  protected WeightOptionsFragment mFragment;

  /**
   * Both TextViews come already found from the subclass's mapped binding slots 1 and 2.
   */
  protected FragmentWeightOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddWeightRecord, TextView tvCheckWeightHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddWeightRecord = tvAddWeightRecord;
    this.tvCheckWeightHistory = tvCheckWeightHistory;
  }

  /**
   * The subclass stores the fragment and requests a rebind, and clicks on either option reach the
   * fragment set last.
   */
  public abstract void setFragment(@Nullable WeightOptionsFragment fragment);
}
