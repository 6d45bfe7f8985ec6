/*
 * Binds the category search layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * bind looks up six ids in order, turns the included search box into a nested SearchBoxBinding,
 * and calls the private constructor only after all of them resolve. The first missing id is
 * reported by name in a NullPointerException. Both inflate methods end in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.R;

public final class FragmentSearchWithCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconBarcode;

  /**
   * Nested binding for the included search box, so its inner views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final SearchBoxBinding llSearchBox;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView txtCategoryTitle;

  private FragmentSearchWithCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar appbar, @NonNull ImageView iconBack, @NonNull ImageView iconBarcode,
      @NonNull SearchBoxBinding llSearchBox, @NonNull RecyclerView rvCategories,
      @NonNull TextView txtCategoryTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.iconBack = iconBack;
    this.iconBarcode = iconBarcode;
    this.llSearchBox = llSearchBox;
    this.rvCategories = rvCategories;
    this.txtCategoryTitle = txtCategoryTitle;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWithCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is what comes back and the parent only supplies
    // layout parameters. The addView below attaches when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_with_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the missing view; for example, if icon_barcode is absent, the
    // search box and all later lookups never run.
    missingId: {
      id = R.id.appbar;
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_barcode;
      ImageView iconBarcode = ViewBindings.findChildViewById(rootView, id);
      if (iconBarcode == null) {
        break missingId;
      }

      id = R.id.ll_search_box;
      View llSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBox == null) {
        break missingId;
      }
      // This line is reached only once ll_search_box exists, so SearchBoxBinding.bind always
      // receives a non-null view.
      SearchBoxBinding bindingLlSearchBox = SearchBoxBinding.bind(llSearchBox);

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      return new FragmentSearchWithCategoryBinding((LinearLayout) rootView, appbar, iconBack,
          iconBarcode, bindingLlSearchBox, rvCategories, txtCategoryTitle);
    }
    // Reachable only through a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
