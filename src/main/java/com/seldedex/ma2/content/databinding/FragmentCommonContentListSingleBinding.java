/*
 * Binds the single-list content fragment layout: a ConstraintLayout root holding a
 * FragmentContainerView for a nested fragment, a list state view and a toolbar. inflate creates
 * the tree from the layout resource, and bind resolves the three children by id, returning the
 * holder or throwing with the first missing id.
 */
package com.seldedex.ma2.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.content.R;
import com.seldedex.ma2.view.NautilusListStateView;

public final class FragmentCommonContentListSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FragmentContainerView, so the view with the container id in this layout must be that
   * class; a plain FrameLayout with the same id would make bind throw ClassCastException.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final NautilusListStateView stateView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCommonContentListSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull NautilusListStateView stateView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonContentListSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonContentListSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_content_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonContentListSingleBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view if a lookup fails.
    int id;
    missingId: {
      // The shared container id resolves to a different view class here than in the activity
      // layouts, because each binding searches only its own inflated tree.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.state_view;
      NautilusListStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root cast needs a
      // ConstraintLayout.
      return new FragmentCommonContentListSingleBinding((ConstraintLayout) rootView, container,
          stateView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
