/*
 * Gives typed access to the three state views of the view_list_load_state layout: empty, error and
 * loading. inflate merges the layout's views into the parent and then calls bind on that parent,
 * so the binding's root is the parent. bind finds each view by id and casts it to its own custom
 * view type. It throws for the first view that is missing.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.view.NautilusListEmptyView;
import com.seldedex.ma2.view.NautilusListErrorView;
import com.seldedex.ma2.view.NautilusLoadingView;
import com.seldedex.ma2.view.R;

/**
 * Binding for the merge layout view_list_load_state, inflated into its parent.
 */
public final class ViewListLoadStateBinding implements ViewBinding {
  /**
   * The parent the layout was merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NautilusListEmptyView viewEmpty;

  @NonNull
  public final NautilusListErrorView viewError;

  @NonNull
  public final NautilusLoadingView viewLoading;

  private ViewListLoadStateBinding(@NonNull View rootView, @NonNull NautilusListEmptyView viewEmpty,
      @NonNull NautilusListErrorView viewError, @NonNull NautilusLoadingView viewLoading) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent passed from Java.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as root the views are attached to it and the returned view is not needed.
    inflater.inflate(R.layout.view_list_load_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListLoadStateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared throw with id still set to the id that was not found.
    missingId: {
      id = R.id.view_empty;
      NautilusListEmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_error;
      NautilusListErrorView viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_loading;
      NautilusLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new ViewListLoadStateBinding(rootView, viewEmpty, viewError, viewLoading);
    }
    // Names the missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
