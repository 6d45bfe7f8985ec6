/*
 * Binds a loading view made of a circular progress indicator and a text view, so callers reach
 * both through typed fields instead of id lookups. inflate adds the layout's views straight into
 * the given parent and then passes that parent to bind, so the binding's root is the parent
 * itself. bind can also be called alone on any view that already holds both children.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.seldedex.ma2.view.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator viewProgressLoading;

  @NonNull
  public final AppCompatTextView viewTextLoading;

  private ViewLoadingBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator viewProgressLoading,
      @NonNull AppCompatTextView viewTextLoading) {
    this.rootView = rootView;
    this.viewProgressLoading = viewProgressLoading;
    this.viewTextLoading = viewTextLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached to it and then found through
    // it; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind below searches parent for the new
    // views.
    inflater.inflate(R.layout.view_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The indicator is looked up first, so when both views are absent the message names
      // view_progress_loading, not view_text_loading.
      id = R.id.view_progress_loading;
      CircularProgressIndicator viewProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLoading == null) {
        break missingId;
      }

      id = R.id.view_text_loading;
      AppCompatTextView viewTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewTextLoading == null) {
        break missingId;
      }

      return new ViewLoadingBinding((View) rootView, viewProgressLoading, viewTextLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
