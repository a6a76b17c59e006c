/*
 * Gives typed access to the add button, the weight edit text and the date TextView of the
 * fragment_add_weight_record layout, plus a bindable AddWeightRecordFragment. Every static inflate
 * and bind overload ends in ViewDataBinding with that layout id. The object returned is a subclass
 * that fills these fields and implements setFragment. In this layout the subclass also wires the
 * button's click to the fragment.
 */
package com.fenririo.periodtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.fragments.AddWeightRecordFragment;

public abstract class FragmentAddWeightRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddweightRecord;

  @NonNull
  public final EditText etAddWeightRecord;

  /**
   * Typed as a TextView, not an EditText, so only TextView methods are available on it here.
   */
  @NonNull
  public final TextView etDatePickerWeightRecord;

  /**
   * The fragment that receives button clicks. While it is null, clicks do nothing.
   */
  @Bindable
  protected AddWeightRecordFragment mFragment;

  /**
   * _localFieldCount is 0 from the subclass, which observes no fields.
   */
  protected FragmentAddWeightRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddweightRecord, EditText etAddWeightRecord,
      TextView etDatePickerWeightRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddweightRecord = btnAddweightRecord;
    this.etAddWeightRecord = etAddWeightRecord;
    this.etDatePickerWeightRecord = etDatePickerWeightRecord;
  }

  public abstract void setFragment(@Nullable AddWeightRecordFragment fragment);

  @Nullable
  public AddWeightRecordFragment getFragment() {
    return mFragment;
  }

  /**
   * With attachToParent true the root joins parent. With false, parent only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentAddWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWeightRecordBinding>inflateInternal(inflater, R.layout.fragment_add_weight_record, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root has no parent layout parameters.
   */
  @NonNull
  public static FragmentAddWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWeightRecordBinding>inflateInternal(inflater, R.layout.fragment_add_weight_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_weight_record instead of inflating a new one.
   */
  @NonNull
  public static FragmentAddWeightRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddWeightRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddWeightRecordBinding)bind(component, view, R.layout.fragment_add_weight_record);
  }
}
