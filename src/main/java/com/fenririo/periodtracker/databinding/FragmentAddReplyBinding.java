/*
 * Gives typed access to the reply button, reply text field and count label of the
 * fragment_add_reply layout, and holds a bindable AddReplyFragment. The static inflate and bind
 * overloads all reach ViewDataBinding with that layout id. Those without a component use
 * DataBindingUtil's default one. The object they return is a subclass that fills the three fields
 * through the protected constructor and implements setFragment.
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
import com.fenririo.periodtracker.fragments.AddReplyFragment;

public abstract class FragmentAddReplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPostReply;

  @NonNull
  public final EditText etEditReply;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Holds whatever setFragment stored and is returned by getFragment. It stays null until a
   * fragment is set.
   */
  @Bindable
  protected AddReplyFragment mFragment;

  /**
   * The subclass passes 0 as _localFieldCount because it observes no fields.
   */
  protected FragmentAddReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPostReply, EditText etEditReply, TextView tvReplyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPostReply = btnPostReply;
    this.etEditReply = etEditReply;
    this.tvReplyCount = tvReplyCount;
  }

  public abstract void setFragment(@Nullable AddReplyFragment fragment);

  @Nullable
  public AddReplyFragment getFragment() {
    return mFragment;
  }

  /**
   * attachToParent true adds the root to parent. False only uses parent for layout parameters.
   */
  @NonNull
  public static FragmentAddReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddReplyBinding>inflateInternal(inflater, R.layout.fragment_add_reply, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the inflated root carries no parent layout parameters.
   */
  @NonNull
  public static FragmentAddReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddReplyBinding>inflateInternal(inflater, R.layout.fragment_add_reply, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_add_reply rather than inflating another.
   */
  @NonNull
  public static FragmentAddReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddReplyBinding)bind(component, view, R.layout.fragment_add_reply);
  }
}
