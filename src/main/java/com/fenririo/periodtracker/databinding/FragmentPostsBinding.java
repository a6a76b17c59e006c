/*
 * Abstract binding for the posts layout: the constructor keeps the add button, the list and the
 * connect text. The static inflate and bind methods create the concrete binding through
 * ViewDataBinding and DataBindingUtil. The overloads without a component pass DataBindingUtil's
 * default component, while the deprecated ones take a component directly.
 */
package com.fenririo.periodtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.fragments.PostsFragment;

/**
 * Typed access to the views of fragment_posts, plus a bindable fragment that receives the add button's
 * clicks.
 */
public abstract class FragmentPostsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddnewPost;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConnect;

  @Bindable
  protected PostsFragment mFragment;

  protected FragmentPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddnewPost, RecyclerView rvList, TextView tvConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddnewPost = btnAddnewPost;
    this.rvList = rvList;
    this.tvConnect = tvConnect;
  }

  public abstract void setFragment(@Nullable PostsFragment fragment);

  /**
   * Returns the last value stored in mFragment, or null before any was set.
   */
  @Nullable
  public PostsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostsBinding>inflateInternal(inflater, R.layout.fragment_posts, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, as the null and false passed below show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostsBinding>inflateInternal(inflater, R.layout.fragment_posts, null, false, component);
  }

  @NonNull
  public static FragmentPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the fragment_posts layout id and narrows the result
    // to this type.
    return (FragmentPostsBinding)bind(component, view, R.layout.fragment_posts);
  }
}
