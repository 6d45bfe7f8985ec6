/*
 * Holds typed references to the views of the search result list layout that it looks up by id, so
 * callers reach them as fields instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root to bind directly. bind resolves twenty ids one after another and wraps the included
 * progress section in its own ViewProgressBinding. Only then does it call the private constructor,
 * so every instance has all twenty-one fields set. If any id is absent, no instance is made and a
 * NullPointerException naming that id is thrown.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.R;

public final class FragmentSearchResultListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot, which returns
   * it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ConstraintLayout llContentView;

  @NonNull
  public final LinearLayout llCriteriaAndFilter;

  @NonNull
  public final LinearLayout llFilterBox;

  @NonNull
  public final RelativeLayout llLoading;

  /**
   * Not a view but the binding of the included progress section, so that section's inner views are
   * reached through this nested object.
   */
  @NonNull
  public final ViewProgressBinding llResultListLoading;

  @NonNull
  public final LinearLayout llSearchCriteria;

  @NonNull
  public final LinearLayout llSearchFallback;

  @NonNull
  public final RelativeLayout llSearchResult;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RecyclerView rvResultList;

  @NonNull
  public final TextView txtFallbackMessage;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtInventoryStatusCanbeChange;

  @NonNull
  public final TextView txtNumberOfDocs;

  @NonNull
  public final TextView txtSearchCriteria;

  @NonNull
  public final TextView txtShopName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * arguments in the same order bind resolved them.
   */
  private FragmentSearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appbar, @NonNull View divider, @NonNull TextView errorMessage,
      @NonNull ImageView iconBack, @NonNull ConstraintLayout llContentView,
      @NonNull LinearLayout llCriteriaAndFilter, @NonNull LinearLayout llFilterBox,
      @NonNull RelativeLayout llLoading, @NonNull ViewProgressBinding llResultListLoading,
      @NonNull LinearLayout llSearchCriteria, @NonNull LinearLayout llSearchFallback,
      @NonNull RelativeLayout llSearchResult, @NonNull LinearLayout llStore,
      @NonNull RecyclerView rvResultList, @NonNull TextView txtFallbackMessage,
      @NonNull TextView txtHeaderTitle, @NonNull TextView txtInventoryStatusCanbeChange,
      @NonNull TextView txtNumberOfDocs, @NonNull TextView txtSearchCriteria,
      @NonNull TextView txtShopName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.iconBack = iconBack;
    this.llContentView = llContentView;
    this.llCriteriaAndFilter = llCriteriaAndFilter;
    this.llFilterBox = llFilterBox;
    this.llLoading = llLoading;
    this.llResultListLoading = llResultListLoading;
    this.llSearchCriteria = llSearchCriteria;
    this.llSearchFallback = llSearchFallback;
    this.llSearchResult = llSearchResult;
    this.llStore = llStore;
    this.rvResultList = rvResultList;
    this.txtFallbackMessage = txtFallbackMessage;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtInventoryStatusCanbeChange = txtInventoryStatusCanbeChange;
    this.txtNumberOfDocs = txtNumberOfDocs;
    this.txtSearchCriteria = txtSearchCriteria;
    this.txtShopName = txtShopName;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers can use ConstraintLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that depend on a container are
   * dropped and nothing is attached.
   */
  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from the root's XML
    // attributes, but attaching is always left to the next step, because inflating with true would
    // return the parent instead of the layout root, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_search_result_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id below rootView in a fixed order and stops at the first one that is absent;
   * rootView must be the layout's ConstraintLayout root, because the final step casts it.
   */
  @NonNull
  public static FragmentSearchResultListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below, and control
    // reaches the return inside only when all lookups succeed. For example, if appbar is found but
    // divider is not, id still holds R.id.divider when the break runs.
    missingId: {
      id = R.id.appbar;
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      ConstraintLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.ll_criteria_and_filter;
      LinearLayout llCriteriaAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCriteriaAndFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_box;
      LinearLayout llFilterBox = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBox == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      RelativeLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_result_list_loading;
      View llResultListLoading = ViewBindings.findChildViewById(rootView, id);
      if (llResultListLoading == null) {
        break missingId;
      }
      // The included section is found by its own id and then wrapped, and checking the views
      // inside it is left to ViewProgressBinding.bind.
      ViewProgressBinding bindingLlResultListLoading = ViewProgressBinding.bind(llResultListLoading);

      id = R.id.ll_search_criteria;
      LinearLayout llSearchCriteria = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCriteria == null) {
        break missingId;
      }

      id = R.id.ll_search_fallback;
      LinearLayout llSearchFallback = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFallback == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      RelativeLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rv_result_list;
      RecyclerView rvResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvResultList == null) {
        break missingId;
      }

      id = R.id.txt_fallback_message;
      TextView txtFallbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtFallbackMessage == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_inventory_status_canbe_change;
      TextView txtInventoryStatusCanbeChange = ViewBindings.findChildViewById(rootView, id);
      if (txtInventoryStatusCanbeChange == null) {
        break missingId;
      }

      id = R.id.txt_number_of_docs;
      TextView txtNumberOfDocs = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfDocs == null) {
        break missingId;
      }

      id = R.id.txt_search_criteria;
      TextView txtSearchCriteria = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCriteria == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      // All twenty lookups have succeeded here, so none of the @NonNull fields receives null.
      return new FragmentSearchResultListBinding((ConstraintLayout) rootView, appbar, divider,
          errorMessage, iconBack, llContentView, llCriteriaAndFilter, llFilterBox, llLoading,
          bindingLlResultListLoading, llSearchCriteria, llSearchFallback, llSearchResult, llStore,
          rvResultList, txtFallbackMessage, txtHeaderTitle, txtInventoryStatusCanbeChange,
          txtNumberOfDocs, txtSearchCriteria, txtShopName);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into the package:type/entry form, so in the divider example the message ends in
    // id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return keeps the @NonNull contract of bind, and the caller
    // never gets a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
