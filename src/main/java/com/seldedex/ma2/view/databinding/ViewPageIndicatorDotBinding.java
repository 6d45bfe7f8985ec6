/*
 * Binds a page-indicator dot layout: a FrameLayout root holding one child view with the id
 * page_indicator_dot. Either inflate overload creates the layout and passes its root to bind,
 * which looks up the dot and wraps both in a holder with final fields. A missing dot ends in a
 * NullPointerException that names the id.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.view.R;

public final class ViewPageIndicatorDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View pageIndicatorDot;

  private ViewPageIndicatorDotBinding(@NonNull FrameLayout rootView,
      @NonNull View pageIndicatorDot) {
    this.rootView = rootView;
    this.pageIndicatorDot = pageIndicatorDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageIndicatorDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageIndicatorDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent.addView
    // does it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_page_indicator_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageIndicatorDotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.page_indicator_dot;
      View pageIndicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorDot == null) {
        break missingId;
      }

      // The root is cast only after the dot is found, so a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-id error.
      return new ViewPageIndicatorDotBinding((FrameLayout) rootView, pageIndicatorDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
