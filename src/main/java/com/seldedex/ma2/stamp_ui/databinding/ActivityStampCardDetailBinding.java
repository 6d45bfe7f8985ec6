/*
 * Holds the view tree inflated from activity_stamp_card_detail, a LinearLayout root with one
 * required FrameLayout child. Both inflate overloads funnel into bind, which looks the child up by
 * R.id.stamp_card_detail_container and either returns a binding holding both views or throws,
 * naming the ID it could not find.
 */
package com.seldedex.ma2.stamp_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.stamp_ui.R;

public final class ActivityStampCardDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout stampCardDetailContainer;

  @NonNull
  private final LinearLayout rootView;

  private ActivityStampCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout stampCardDetailContainer) {
    this.rootView = rootView;
    this.stampCardDetailContainer = stampCardDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStampCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStampCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching.
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_stamp_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStampCardDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.stamp_card_detail_container;
      FrameLayout stampCardDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (stampCardDetailContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityStampCardDetailBinding((LinearLayout) rootView, stampCardDetailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
