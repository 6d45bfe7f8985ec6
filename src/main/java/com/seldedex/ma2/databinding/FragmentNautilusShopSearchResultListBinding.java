/*
 * Gives typed access to the shop search result list layout, a ConstraintLayout root holding a
 * loading view, a list state view and a RecyclerView. inflate builds the tree and passes its root
 * to bind. bind finds the three children by id and returns an instance only when all are present;
 * otherwise it throws with the missing id's resource name.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;
import com.seldedex.ma2.view.NautilusListStateView;
import com.seldedex.ma2.view.NautilusLoadingView;

public final class FragmentNautilusShopSearchResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NautilusLoadingView halfExpandedLoadingView;

  @NonNull
  public final NautilusListStateView listStateView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentNautilusShopSearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NautilusLoadingView halfExpandedLoadingView,
      @NonNull NautilusListStateView listStateView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.halfExpandedLoadingView = halfExpandedLoadingView;
    this.listStateView = listStateView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusShopSearchResultListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusShopSearchResultListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs, while a given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_nautilus_shop_search_result_list, parent, false);
    // addView is called on parent, so true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusShopSearchResultListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.half_expanded_loading_view;
      NautilusLoadingView halfExpandedLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (halfExpandedLoadingView == null) {
        break missingId;
      }

      id = R.id.list_state_view;
      NautilusListStateView listStateView = ViewBindings.findChildViewById(rootView, id);
      if (listStateView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException rather
      // than the missing-view exception.
      return new FragmentNautilusShopSearchResultListBinding((ConstraintLayout) rootView,
          halfExpandedLoadingView, listStateView, recycler);
    }
    // If half_expanded_loading_view is absent, id still equals that id and the message names it,
    // without reaching the later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
