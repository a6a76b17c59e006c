/*
 * Abstract binding for the list_item_replies row: it exposes the reply TextView and a bindable
 * FirebaseModelReply. The inflate overloads create a row from R.layout.list_item_replies, and the
 * bind overloads wrap one already inflated. Both go through ViewDataBinding, which returns the
 * concrete subclass that passes in the TextView and implements setNotifications.
 */
package com.fenririo.periodtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.models.FirebaseModelReply;

public abstract class ListItemRepliesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReplyContent;

  /**
   * Written by the subclass's setNotifications and read back by getNotifications; it is null until
   * a reply is set.
   */
  @Bindable
  protected FirebaseModelReply mNotifications;

  protected ListItemRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReplyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReplyContent = tvReplyContent;
  }

  public abstract void setNotifications(@Nullable FirebaseModelReply notifications);

  @Nullable
  public FirebaseModelReply getNotifications() {
    return mNotifications;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the row stays unattached.
   */
  @NonNull
  public static ListItemRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRepliesBinding>inflateInternal(inflater, R.layout.list_item_replies, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row gets no layout parameters from a container.
   */
  @NonNull
  public static ListItemRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRepliesBinding>inflateInternal(inflater, R.layout.list_item_replies, null, false, component);
  }

  /**
   * Uses the default component; the cast in the overload below assumes the view came from
   * list_item_replies.
   */
  public static ListItemRepliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRepliesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRepliesBinding)bind(component, view, R.layout.list_item_replies);
  }
}
