/*
 * Binds the favorites list activity layout in the same shape as the detail activity binding: a
 * LinearLayout root with one FrameLayout child found by the container id. inflate builds the tree
 * and bind creates the holder from it.
 */
package com.seldedex.ma2.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.content.R;

public final class ActivityFavoriteContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the shared container id, so this layout must give that id to a FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityFavoriteContentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this method alone decides whether to attach; a null parent here
    // only means no layout params come from a container.
    View root = inflater.inflate(R.layout.activity_favorite_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteContentListBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view if a lookup fails.
    int id;
    missingId: {
      id = R.id.container;
      // A null result, meaning no view has the id, sends control to the error path below instead
      // of the constructor.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityFavoriteContentListBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
