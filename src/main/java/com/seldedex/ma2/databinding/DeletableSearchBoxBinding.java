/*
 * Wraps the deletable_search_box layout by holding only its ConstraintLayout root; no child views
 * are looked up, so bind cannot fail over a missing id.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldedex.ma2.R;

public final class DeletableSearchBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DeletableSearchBoxBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletableSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletableSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.deletable_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletableSearchBoxBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, because that annotation is not enforced at run time and
    // does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new DeletableSearchBoxBinding((ConstraintLayout) rootView);
  }
}
