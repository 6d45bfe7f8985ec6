/*
 * Wraps fragment_stamp_card_check_in_prize, a CardView root with four required descendants: a
 * ConstraintLayout, a close ImageButton, the recyclerPrize RecyclerView and a title TextView.
 * inflate creates the tree and passes it to bind, which checks the four IDs one after another and
 * stops at the first that cannot be found. A returned binding therefore has every field set, and
 * getRoot hands back the same CardView that was bound.
 */
package com.seldedex.ma2.stamp_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.stamp_ui.R;

public final class FragmentStampCardCheckInPrizeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final RecyclerView recyclerPrize;

  @NonNull
  public final TextView textViewTitle;

  private FragmentStampCardCheckInPrizeBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageButton imageButtonClose,
      @NonNull RecyclerView recyclerPrize, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageButtonClose = imageButtonClose;
    this.recyclerPrize = recyclerPrize;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampCardCheckInPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampCardCheckInPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stamp_card_check_in_prize, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampCardCheckInPrizeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so when a break happens id names exactly the view
      // that failed. If both constraint and recycler_prize were absent, the error would name
      // constraint because it is checked first.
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

      id = R.id.recycler_prize;
      RecyclerView recyclerPrize = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrize == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only here, after all four lookups succeed, is rootView cast; a root that is not a CardView
      // throws ClassCastException instead of the missing-view error.
      return new FragmentStampCardCheckInPrizeBinding((CardView) rootView, constraint,
          imageButtonClose, recyclerPrize, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
