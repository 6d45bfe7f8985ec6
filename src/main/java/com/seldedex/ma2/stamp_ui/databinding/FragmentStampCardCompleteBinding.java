/*
 * Resolves fragment_stamp_card_complete into typed fields: a CardView root plus a
 * ConstraintLayout, close ImageButton, imageViewComplete ImageView and textViewMessage TextView
 * that must all exist under it. Both inflate overloads produce a detached tree and hand it to
 * bind. bind resolves the four IDs in a fixed order and either constructs the binding or throws on
 * the first absent view.
 */
package com.seldedex.ma2.stamp_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.stamp_ui.R;

public final class FragmentStampCardCompleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageView imageViewComplete;

  @NonNull
  public final TextView textViewMessage;

  private FragmentStampCardCompleteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageButton imageButtonClose,
      @NonNull ImageView imageViewComplete, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageButtonClose = imageButtonClose;
    this.imageViewComplete = imageViewComplete;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampCardCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampCardCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately by
    // addView so that bind always receives the inflated root itself; inflating with attachment
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_stamp_card_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampCardCompleteBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Assigning id before every lookup keeps it equal to the view being checked, which is what
      // the message after the block relies on.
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

      id = R.id.image_view_complete;
      ImageView imageViewComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewComplete == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Casting rootView to CardView requires the layout root to be that type.
      return new FragmentStampCardCompleteBinding((CardView) rootView, constraint, imageButtonClose,
          imageViewComplete, textViewMessage);
    }
    // For a missing image_view_complete, for example, the text becomes the fixed prefix followed
    // by a name like package:id/image_view_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
