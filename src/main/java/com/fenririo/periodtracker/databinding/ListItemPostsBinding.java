/*
 * Abstract binding for the list_item_posts row layout: it holds typed references to five views of
 * one post row and a bindable FirebaseModelPost. The static inflate overloads create a new row
 * from R.layout.list_item_posts, and the bind overloads wrap a view already inflated from it. Both
 * go through ViewDataBinding, which returns the concrete subclass that supplies the views and
 * implements setNotifications. Callers reach the views through the public final fields once one of
 * these factories has returned.
 */
package com.fenririo.periodtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.models.FirebaseModelPost;

public abstract class ListItemPostsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnOpenPdfItemPresentation;

  @NonNull
  public final ConstraintLayout clShowReplies;

  @NonNull
  public final TextView tvDoReply;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvShowReplies;

  /**
   * Protected so the subclass's setNotifications can write it; getNotifications returns it, or
   * null before any post has been set.
   */
  @Bindable
  protected FirebaseModelPost mNotifications;

  /**
   * Each view is stored exactly as passed, so the subclass must supply them in this parameter
   * order.
   */
  protected ListItemPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnOpenPdfItemPresentation, ConstraintLayout clShowReplies, TextView tvDoReply,
      TextView tvPostContent, TextView tvShowReplies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenPdfItemPresentation = btnOpenPdfItemPresentation;
    this.clShowReplies = clShowReplies;
    this.tvDoReply = tvDoReply;
    this.tvPostContent = tvPostContent;
    this.tvShowReplies = tvShowReplies;
  }

  public abstract void setNotifications(@Nullable FirebaseModelPost notifications);

  @Nullable
  public FirebaseModelPost getNotifications() {
    return mNotifications;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the new row stays unattached.
   */
  @NonNull
  public static ListItemPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPostsBinding>inflateInternal(inflater, R.layout.list_item_posts, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row gets no layout parameters from a container.
   */
  @NonNull
  public static ListItemPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemPostsBinding>inflateInternal(inflater, R.layout.list_item_posts, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the cast in the overload below assumes the
   * view came from list_item_posts.
   */
  public static ListItemPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPostsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPostsBinding)bind(component, view, R.layout.list_item_posts);
  }
}
