/*
 * Wraps the view_shop_search_prefecture layout and exposes its checkbox and prefecture text as
 * final fields over a ConstraintLayout root. The inflate overloads inflate the layout and hand the
 * result to bind, and bind can also be used on an existing tree. bind looks up the checkbox first
 * and the text second, and returns a binding only when both are found. Otherwise it throws with
 * the resource name of the first missing one.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class ViewShopSearchPrefectureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textViewPrefecture;

  private ViewShopSearchPrefectureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView textViewPrefecture) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textViewPrefecture = textViewPrefecture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopSearchPrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopSearchPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so layout params come from it, and the view is
    // added afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shop_search_prefecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopSearchPrefectureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // A null result means the layout has no descendant with this id, and the break skips
      // construction while id still holds this id.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_view_prefecture;
      TextView textViewPrefecture = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrefecture == null) {
        break missingId;
      }

      return new ViewShopSearchPrefectureBinding((ConstraintLayout) rootView, checkbox,
          textViewPrefecture);
    }
    // For example, if only the prefecture text is missing, id is text_view_prefecture here and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
