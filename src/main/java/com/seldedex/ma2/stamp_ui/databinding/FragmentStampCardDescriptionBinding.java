/*
 * Exposes the views of fragment_stamp_card_description: under a CardView root it requires a
 * ConstraintLayout, a close ImageButton, a ScrollView and two TextViews, one for the description
 * and one for the title. inflate builds the tree detached, optionally adds it to parent, then
 * passes it to bind. bind checks the five IDs in sequence and aborts on the first absent one, so a
 * returned binding never has a null field.
 */
package com.seldedex.ma2.stamp_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.stamp_ui.R;

public final class FragmentStampCardDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private FragmentStampCardDescriptionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageButton imageButtonClose,
      @NonNull ScrollView scrollView, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageButtonClose = imageButtonClose;
    this.scrollView = scrollView;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampCardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampCardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView. When a parent is given, it only
    // supplies layout params until then.
    View root = inflater.inflate(R.layout.fragment_stamp_card_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampCardDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    missingId: {
      // id is overwritten before each of the five lookups. If scroll_view and text_view_title were
      // both missing, the block would break at scroll_view and the message would name it, since it
      // is checked earlier.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.image_button_close;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five descendants are found, so getRoot can
      // return the narrower type.
      return new FragmentStampCardDescriptionBinding((CardView) rootView, constraint,
          imageButtonClose, scrollView, textViewDescription, textViewTitle);
    }
    // getResourceName turns the numeric ID into a name such as package:id/text_view_description,
    // which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
