/*
 * Gives typed access to the four views of the view_list_empty layout. inflate adds the layout's
 * views straight into the parent and then calls bind on that parent, so the binding's root is the
 * parent itself. bind looks the views up by id in a fixed order and stops at the first one it
 * cannot find. It then throws with that id's resource name in the message.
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
 * Binding for the merge layout view_list_empty, inflated into its parent.
 */
public final class ViewListEmptyBinding implements ViewBinding {
  /**
   * The parent the layout was inflated into, not a view of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutRootEmpty;

  @NonNull
  public final MaterialButton viewButtonEmptyReload;

  @NonNull
  public final TextView viewTextEmptyMessage;

  @NonNull
  public final TextView viewTextEmptyTitle;

  private ViewListEmptyBinding(@NonNull View rootView, @NonNull LinearLayout layoutRootEmpty,
      @NonNull MaterialButton viewButtonEmptyReload, @NonNull TextView viewTextEmptyMessage,
      @NonNull TextView viewTextEmptyTitle) {
    this.rootView = rootView;
    this.layoutRootEmpty = layoutRootEmpty;
    this.viewButtonEmptyReload = viewButtonEmptyReload;
    this.viewTextEmptyMessage = viewTextEmptyMessage;
    this.viewTextEmptyTitle = viewTextEmptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because Java callers can still pass null despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated views are added to parent; the
    // returned view is not needed.
    inflater.inflate(R.layout.view_list_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one failure path: break skips the return and reaches
    // the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.layout_root_empty;
      LinearLayout layoutRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootEmpty == null) {
        break missingId;
      }

      id = R.id.view_button_empty_reload;
      MaterialButton viewButtonEmptyReload = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonEmptyReload == null) {
        break missingId;
      }

      id = R.id.view_text_empty_message;
      TextView viewTextEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEmptyMessage == null) {
        break missingId;
      }

      id = R.id.view_text_empty_title;
      TextView viewTextEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEmptyTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ViewListEmptyBinding(rootView, layoutRootEmpty, viewButtonEmptyReload,
          viewTextEmptyMessage, viewTextEmptyTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
