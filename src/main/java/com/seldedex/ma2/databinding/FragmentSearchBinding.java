/*
 * Turns the fragment_search layout, whose root must be a LinearLayout, into typed references for
 * its toolbar, two icons, an included search box and a RecyclerView. Both inflate overloads end in
 * bind, which looks up every child by ID and calls the private constructor only when all are
 * present, so a returned instance holds no null view.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconBarcode;

  @NonNull
  public final SearchBoxBinding llSearchBox;

  @NonNull
  public final RecyclerView rvCategories;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar appbar,
      @NonNull ImageView iconBack, @NonNull ImageView iconBarcode,
      @NonNull SearchBoxBinding llSearchBox, @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.iconBack = iconBack;
    this.iconBarcode = iconBarcode;
    this.llSearchBox = llSearchBox;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent
    // without attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and leaving id set to
    // the ID that was not found.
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
      // This child is handed to SearchBoxBinding.bind, and the field keeps that binding rather
      // than the raw View.
      SearchBoxBinding bindingLlSearchBox = SearchBoxBinding.bind(llSearchBox);

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchBinding((LinearLayout) rootView, appbar, iconBack, iconBarcode,
          bindingLlSearchBox, rvCategories);
    }
    // If rv_categories were absent, id would be R.id.rv_categories and the message would end with
    // its full resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
