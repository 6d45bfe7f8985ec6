/*
 * Wraps the view tree of the view_notification_list_item layout and exposes its image, inner text
 * layout, message text and send-datetime text as final fields. The inflate overloads create a new
 * tree and pass it to bind, and bind can also be called on an existing tree. The root must be a
 * LinearLayout, and constraint is the root itself, not a child. bind creates the object only after
 * every child is found, so callers can use the fields without null checks.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class ViewNotificationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraint;

  @NonNull
  public final ImageView imageViewContent;

  @NonNull
  public final LinearLayout textViewLayout;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewSendDatetime;

  private ViewNotificationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraint, @NonNull ImageView imageViewContent,
      @NonNull LinearLayout textViewLayout, @NonNull TextView textViewMessage,
      @NonNull TextView textViewSendDatetime) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageViewContent = imageViewContent;
    this.textViewLayout = textViewLayout;
    this.textViewMessage = textViewMessage;
    this.textViewSendDatetime = textViewSendDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child is reported.
      LinearLayout constraint = (LinearLayout) rootView;

      id = R.id.image_view_content;
      // findChildViewById searches the root's descendants for the id and returns null when it is
      // absent. The lookups run in a fixed order, so when several views are missing only the first
      // one in that order is named in the error.
      ImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_layout;
      LinearLayout textViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLayout == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_send_datetime;
      TextView textViewSendDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendDatetime == null) {
        break missingId;
      }

      return new ViewNotificationListItemBinding((LinearLayout) rootView, constraint, imageViewContent,
          textViewLayout, textViewMessage, textViewSendDatetime);
    }
    // The id left in id is the one whose lookup failed, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
