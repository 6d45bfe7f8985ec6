/*
 * Gives typed access to the four views of the view_list_error layout. inflate merges the layout's
 * views into the parent and then calls bind on that parent, so the binding's root is the parent
 * and not a view of the layout. bind looks each view up by id, one after another. The first view
 * it cannot find ends the lookup and becomes the subject of the exception.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.view.R;

/**
 * Binding for the merge layout view_list_error, inflated into its parent.
 */
public final class ViewListErrorBinding implements ViewBinding {
  /**
   * The parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutRootError;

  @NonNull
  public final MaterialButton viewButtonErrorReload;

  @NonNull
  public final TextView viewTextErrorMessage;

  @NonNull
  public final TextView viewTextErrorTitle;

  private ViewListErrorBinding(@NonNull View rootView, @NonNull LinearLayout layoutRootError,
      @NonNull MaterialButton viewButtonErrorReload, @NonNull TextView viewTextErrorMessage,
      @NonNull TextView viewTextErrorTitle) {
    this.rootView = rootView;
    this.layoutRootError = layoutRootError;
    this.viewButtonErrorReload = viewButtonErrorReload;
    this.viewTextErrorMessage = viewTextErrorMessage;
    this.viewTextErrorTitle = viewTextErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent passed from Java, which the annotation alone does not stop.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, which is why bind is run on
    // parent.
    inflater.inflate(R.layout.view_list_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared throw below, with id left at the
    // id that was not found.
    missingId: {
      id = R.id.layout_root_error;
      LinearLayout layoutRootError = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootError == null) {
        break missingId;
      }

      id = R.id.view_button_error_reload;
      MaterialButton viewButtonErrorReload = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonErrorReload == null) {
        break missingId;
      }

      id = R.id.view_text_error_message;
      TextView viewTextErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTextErrorMessage == null) {
        break missingId;
      }

      id = R.id.view_text_error_title;
      TextView viewTextErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextErrorTitle == null) {
        break missingId;
      }

      // Reached only when all four views are present.
      return new ViewListErrorBinding(rootView, layoutRootError, viewButtonErrorReload,
          viewTextErrorMessage, viewTextErrorTitle);
    }
    // The resource name gives a readable id such as package:id/name in the message instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
