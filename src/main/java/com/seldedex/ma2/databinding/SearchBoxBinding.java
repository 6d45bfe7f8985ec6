/*
 * Wraps a layout whose root is a LinearLayout and has no bound children. bind only casts the given
 * view, so any other root type throws ClassCastException.
 */
package com.seldedex.ma2.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchBoxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    return new SearchBoxBinding((LinearLayout) rootView);
  }
}
