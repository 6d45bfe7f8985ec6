/*
 * Binds one filter row of the search results. inflate builds R.layout.search_result_filter_item,
 * and bind finds the category and sub-category title views by id before wrapping the LinearLayout
 * root.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class SearchResultFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextView txtSubCategoryTitle;

  private SearchResultFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCategoryTitle, @NonNull TextView txtSubCategoryTitle) {
    this.rootView = rootView;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtSubCategoryTitle = txtSubCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent supplies only layout params; attaching the row is a separate
    // step taken only when asked.
    View root = inflater.inflate(R.layout.search_result_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The category title is looked up first, so when both views are missing the error names
      // txt_category_title.
      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txt_sub_category_title;
      TextView txtSubCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategoryTitle == null) {
        break missingId;
      }

      return new SearchResultFilterItemBinding((LinearLayout) rootView, txtCategoryTitle,
          txtSubCategoryTitle);
    }
    // Runs only after a break, with id naming the missing view, whose resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
