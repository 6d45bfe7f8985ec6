/*
 * Turns the fragment_search_result_filter layout, whose root must be a LinearLayout, into typed
 * references for its toolbar, two icons, a CheckBox, three LinearLayouts, a RecyclerView and two
 * TextViews. The inflate overloads feed bind, which checks ten child IDs in a fixed order and
 * constructs an instance only if all are found; otherwise it throws, naming the first missing ID.
 * No listeners, adapters or text are set here.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentSearchResultFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds the CheckBox itself; its checked state is read from the view, not copied into the
   * binding.
   */
  @NonNull
  public final CheckBox cbxNew;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout llNewCheckbox;

  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final LinearLayout llSubCategoryItem;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtCategoryTitle;

  /**
   * Called only from bind; arguments are positional, and llNewCheckbox, llSubCategories and
   * llSubCategoryItem share one type, as do textView and txtCategoryTitle, so their order must
   * match bind's call.
   */
  private FragmentSearchResultFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar appbar, @NonNull ImageView btnBack, @NonNull CheckBox cbxNew,
      @NonNull ImageView iconClose, @NonNull LinearLayout llNewCheckbox,
      @NonNull LinearLayout llSubCategories, @NonNull LinearLayout llSubCategoryItem,
      @NonNull RecyclerView rvSubCategories, @NonNull TextView textView,
      @NonNull TextView txtCategoryTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.cbxNew = cbxNew;
    this.iconClose = iconClose;
    this.llNewCheckbox = llNewCheckbox;
    this.llSubCategories = llSubCategories;
    this.llSubCategoryItem = llSubCategoryItem;
    this.rvSubCategories = rvSubCategories;
    this.textView = textView;
    this.txtCategoryTitle = txtCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the attach below goes through addView; parent
    // here only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_search_result_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Breaks land just past this block with id holding the failing ID.
    missingId: {
      id = R.id.appbar;
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cbx_new;
      CheckBox cbxNew = ViewBindings.findChildViewById(rootView, id);
      if (cbxNew == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ll_new_checkbox;
      LinearLayout llNewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llNewCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_sub_categories;
      LinearLayout llSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategories == null) {
        break missingId;
      }

      id = R.id.ll_sub_category_item;
      LinearLayout llSubCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategoryItem == null) {
        break missingId;
      }

      id = R.id.rv_sub_categories;
      RecyclerView rvSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategories == null) {
        break missingId;
      }

      // The ID is referenced as R.id.textView exactly as declared, in camel case unlike its
      // neighbours; renaming it in the layout makes this line no longer compile.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout without a check; a different root type throws ClassCastException.
      return new FragmentSearchResultFilterBinding((LinearLayout) rootView, appbar, btnBack, cbxNew,
          iconClose, llNewCheckbox, llSubCategories, llSubCategoryItem, rvSubCategories, textView,
          txtCategoryTitle);
    }
    // Example: if ll_sub_category_item is missing, appbar through ll_sub_categories have been
    // found, id is R.id.ll_sub_category_item, and the message gives its full name;
    // rv_sub_categories and the two text views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
