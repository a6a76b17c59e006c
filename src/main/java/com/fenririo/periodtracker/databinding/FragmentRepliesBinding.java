/*
 * Abstract binding for fragment_replies that holds typed references to the add button, the list
 * and tvConnect, plus the bindable fragment field. FragmentRepliesBindingImpl fills these from its
 * mapped views and implements setFragment. Every static inflate and bind overload ends in
 * ViewDataBinding's inflate or bind for R.layout.fragment_replies, and the overloads without a
 * component pass DataBindingUtil's default component.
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
import com.fenririo.periodtracker.fragments.RepliesFragment;

/**
 * Typed access to the views of fragment_replies, plus a bindable fragment that receives the add button's
 * clicks.
 */
public abstract class FragmentRepliesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddnewReply;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConnect;

  @Bindable
  protected RepliesFragment mFragment;

  /**
   * The three views arrive already found by the subclass's view mapping, and _localFieldCount is
   * the number of observed fields, which is 0 in FragmentRepliesBindingImpl.
   */
  protected FragmentRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddnewReply, RecyclerView rvList, TextView tvConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddnewReply = btnAddnewReply;
    this.rvList = rvList;
    this.tvConnect = tvConnect;
  }

  /**
   * FragmentRepliesBindingImpl stores the fragment, marks it dirty and requests a rebind; clicks
   * on the add button reach whatever fragment was set last.
   */
  public abstract void setFragment(@Nullable RepliesFragment fragment);

  @Nullable
  public RepliesFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default DataBindingComponent, so it behaves like the deprecated overload called
    // with that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root is only measured against parent's layout params, and the
    // caller must add it to a view tree.
    return ViewDataBinding.<FragmentRepliesBinding>inflateInternal(inflater, R.layout.fragment_replies, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<FragmentRepliesBinding>inflateInternal(inflater, R.layout.fragment_replies, null, false, component);
  }

  @NonNull
  public static FragmentRepliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_replies view instead of inflating a new one.
    return (FragmentRepliesBinding)bind(component, view, R.layout.fragment_replies);
  }
}
