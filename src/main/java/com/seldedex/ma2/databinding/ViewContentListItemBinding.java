/*
 * Wraps the view tree of the view_content_list_item layout and exposes its footer, favorite
 * checkbox, image, publish-datetime text and title text as final fields. Both inflate overloads
 * build a new tree and end in bind. Callers can also call bind directly on a tree they already
 * have. bind looks up each child by id under the root and builds the object only after every
 * lookup succeeds, so every public field is non-null for the binding's whole life. The root must
 * be a ConstraintLayout, and constraint refers to that same root object rather than to a separate
 * child.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seldedex.ma2.R;

public final class ViewContentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cellFooter;

  @NonNull
  public final CheckBox checkboxFavorite;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ShapeableImageView imageViewContent;

  @NonNull
  public final TextView textViewPublishStartDatetime;

  @NonNull
  public final TextView textViewTitle;

  private ViewContentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cellFooter, @NonNull CheckBox checkboxFavorite,
      @NonNull ConstraintLayout constraint, @NonNull ShapeableImageView imageViewContent,
      @NonNull TextView textViewPublishStartDatetime, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cellFooter = cellFooter;
    this.checkboxFavorite = checkboxFavorite;
    this.constraint = constraint;
    this.imageViewContent = imageViewContent;
    this.textViewPublishStartDatetime = textViewPublishStartDatetime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and adding to the parent happens on the next line instead; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_content_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cell_footer;
      LinearLayoutCompat cellFooter = ViewBindings.findChildViewById(rootView, id);
      if (cellFooter == null) {
        break missingId;
      }

      id = R.id.checkbox_favorite;
      CheckBox checkboxFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFavorite == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root itself, so the cast throws
      // ClassCastException if the layout's root is some other view type.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.image_view_content;
      ShapeableImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_publish_start_datetime;
      TextView textViewPublishStartDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublishStartDatetime == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewContentListItemBinding((ConstraintLayout) rootView, cellFooter, checkboxFavorite,
          constraint, imageViewContent, textViewPublishStartDatetime, textViewTitle);
    }
    // getResourceName turns the int id into a package:type/entry name, so a layout lacking the
    // title view yields a message ending in com.seldedex.ma2:id/text_view_title rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
