/*
 * Binds input_search_item_title, keeping the root and two child views. Both inflate overloads go
 * through bind, which looks up ll_input_search_item_title and then txt_category_title, and throws
 * naming the first id that is missing.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class InputSearchItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the same-named field in the content-item binding, this one is found by id below the
   * root rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout llInputSearchItemTitle;

  @NonNull
  public final TextView txtCategoryTitle;

  private InputSearchItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llInputSearchItemTitle, @NonNull TextView txtCategoryTitle) {
    this.rootView = rootView;
    this.llInputSearchItemTitle = llInputSearchItemTitle;
    this.txtCategoryTitle = txtCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSearchItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSearchItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_search_item_title, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSearchItemTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_input_search_item_title;
      ConstraintLayout llInputSearchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInputSearchItemTitle == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new InputSearchItemTitleBinding((ConstraintLayout) rootView, llInputSearchItemTitle,
          txtCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
