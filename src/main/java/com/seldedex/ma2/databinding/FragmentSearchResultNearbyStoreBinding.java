/*
 * Binds the nearby-store search result layout. inflate builds the view hierarchy and passes its
 * root to bind, which looks up ten views by id in turn and builds the binding only when all of
 * them are found. The constructor is private, so every instance comes out of bind with all eleven
 * fields set, rootView included. The first id that cannot be found stops the lookups, and a
 * NullPointerException reports it by resource name.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentSearchResultNearbyStoreBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ConstraintLayout llContentView;

  @NonNull
  public final RelativeLayout llLoading;

  @NonNull
  public final RelativeLayout llSearchResult;

  @NonNull
  public final RecyclerView rvResultList;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtNearbyStoresSearched;

  @NonNull
  public final TextView txtNoData;

  private FragmentSearchResultNearbyStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appbar, @NonNull View divider, @NonNull ImageView iconBack,
      @NonNull ConstraintLayout llContentView, @NonNull RelativeLayout llLoading,
      @NonNull RelativeLayout llSearchResult, @NonNull RecyclerView rvResultList,
      @NonNull TextView txtHeaderTitle, @NonNull TextView txtNearbyStoresSearched,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.divider = divider;
    this.iconBack = iconBack;
    this.llContentView = llContentView;
    this.llLoading = llLoading;
    this.llSearchResult = llSearchResult;
    this.rvResultList = rvResultList;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtNearbyStoresSearched = txtNearbyStoresSearched;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, container-dependent layout attributes
   * on the root are dropped and nothing is attached.
   */
  @NonNull
  public static FragmentSearchResultNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, since true would make the inflater return the parent instead
    // of the layout root; the parent is still passed so the root gets layout parameters that match
    // it.
    View root = inflater.inflate(R.layout.fragment_search_result_nearby_store, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, because the lookups search below it and the result is
   * cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentSearchResultNearbyStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the view that was not found, and falling through to
    // the return means all ten lookups succeeded.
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

      id = R.id.ll_loading;
      RelativeLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      RelativeLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_result_list;
      RecyclerView rvResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvResultList == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_nearby_stores_searched;
      TextView txtNearbyStoresSearched = ViewBindings.findChildViewById(rootView, id);
      if (txtNearbyStoresSearched == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new FragmentSearchResultNearbyStoreBinding((ConstraintLayout) rootView, appbar, divider,
          iconBack, llContentView, llLoading, llSearchResult, rvResultList, txtHeaderTitle,
          txtNearbyStoresSearched, txtNoData);
    }
    // For example, a layout without txt_no_data lets the first nine lookups succeed, and the
    // message then ends in id/txt_no_data, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
