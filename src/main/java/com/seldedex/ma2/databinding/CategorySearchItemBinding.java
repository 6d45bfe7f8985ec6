/*
 * Binds the category_search_item layout, a ConstraintLayout root with two required children: a
 * nested ConstraintLayout and a title TextView. Both inflate overloads end in bind, which finds
 * the two children in order and throws if either is absent, so a returned binding holds no null
 * view.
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

/**
 * Binding for category_search_item. The root and llCategoryItem are separate ConstraintLayouts:
 * llCategoryItem is a child of the root, found by a lookup below it.
 */
public final class CategorySearchItemBinding implements ViewBinding {
  /**
   * Handed out by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llCategoryItem;

  @NonNull
  public final TextView txtCategoryTitle;

  /**
   * Private, so only bind builds instances, and only after both lookups succeeded.
   */
  private CategorySearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llCategoryItem, @NonNull TextView txtCategoryTitle) {
    this.rootView = rootView;
    this.llCategoryItem = llCategoryItem;
    this.txtCategoryTitle = txtCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the inflated root and not parent;
    // parent, when given, only supplies layout params, and it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.category_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ll_category_item is checked first, so with both children absent the message names
    // ll_category_item.
    missingId: {
      id = R.id.ll_category_item;
      ConstraintLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryItem == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new CategorySearchItemBinding((ConstraintLayout) rootView, llCategoryItem,
          txtCategoryTitle);
    }
    // For example, a layout missing the title gives "com.seldedex.ma2:id/txt_category_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
