/*
 * Wraps the view_top_content layout, whose root is a CardView, and exposes its thumbnail image and
 * title text as final fields. Both inflate overloads inflate the layout and end in bind, and bind
 * can also be applied to an existing tree. bind finds the thumbnail first and then the title. It
 * builds the binding only when both exist and otherwise throws naming the first missing id.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class ViewTopContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageThumbnail;

  @NonNull
  public final AppCompatTextView textTitle;

  private ViewTopContentBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageThumbnail, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageThumbnail = imageThumbnail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false; attaching is done on the next
    // lines, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_thumbnail;
      AppCompatImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found, so a root of another type
      // throws ClassCastException here.
      return new ViewTopContentBinding((CardView) rootView, imageThumbnail, textTitle);
    }
    // id holds the first failed lookup, so a layout lacking both children reports only
    // image_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
