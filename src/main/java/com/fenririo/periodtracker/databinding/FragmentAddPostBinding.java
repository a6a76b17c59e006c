/*
 * Gives typed access to the post button, post text field and count label of the fragment_add_post
 * layout, plus a bindable AddPostFragment variable. Every static inflate and bind method passes
 * that layout id to ViewDataBinding. What comes back is a concrete subclass that fills these
 * fields and implements setFragment. Overloads without a component argument pass DataBindingUtil's
 * default component.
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
import com.fenririo.periodtracker.fragments.AddPostFragment;

public abstract class FragmentAddPostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPostPost;

  @NonNull
  public final EditText etEditPost;

  @NonNull
  public final TextView tvPostCount;

  /**
   * Holds the fragment given to setFragment. getFragment returns it, and it is null until a
   * fragment is set.
   */
  @Bindable
  protected AddPostFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it passes 0.
   */
  protected FragmentAddPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPostPost, EditText etEditPost, TextView tvPostCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPostPost = btnPostPost;
    this.etEditPost = etEditPost;
    this.tvPostCount = tvPostCount;
  }

  public abstract void setFragment(@Nullable AddPostFragment fragment);

  @Nullable
  public AddPostFragment getFragment() {
    return mFragment;
  }

  /**
   * With attachToParent true, the root is added to parent. With false, parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPostBinding>inflateInternal(inflater, R.layout.fragment_add_post, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters.
   */
  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPostBinding>inflateInternal(inflater, R.layout.fragment_add_post, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_post instead of inflating a new one.
   */
  @NonNull
  public static FragmentAddPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddPostBinding)bind(component, view, R.layout.fragment_add_post);
  }
}
