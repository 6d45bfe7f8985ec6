/*
 * Binds the fragment_introduction layout, a ConstraintLayout root holding an action button, three
 * guidelines, a page indicator and a ViewPager2. The inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by ID and returns a binding only when every one is
 * found, with the root itself doubling as container. Once built, all view references are final and
 * non-null.
 */
package com.seldedex.ma2.introduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seldedex.ma2.introduction.R;
import com.seldedex.ma2.view.PageIndicator;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineButtonHorizontalEnd;

  @NonNull
  public final Guideline guidelineButtonVerticalEnd;

  @NonNull
  public final Guideline guidelineButtonVerticalStart;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  private FragmentIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineButtonHorizontalEnd,
      @NonNull Guideline guidelineButtonVerticalEnd,
      @NonNull Guideline guidelineButtonVerticalStart, @NonNull PageIndicator pageIndicator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.guidelineButtonHorizontalEnd = guidelineButtonHorizontalEnd;
    this.guidelineButtonVerticalEnd = guidelineButtonVerticalEnd;
    this.guidelineButtonVerticalStart = guidelineButtonVerticalStart;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. The root is added to
    // parent afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break out of the labelled block
    // it names the view that was not found.
    int id;
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches under the root and returns null when no view has the ID. The
      // lookups run in a fixed order, so only the earliest missing view is reported.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root itself serves as container, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline_button_horizontal_end;
      Guideline guidelineButtonHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonHorizontalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_button_vertical_end;
      Guideline guidelineButtonVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_button_vertical_start;
      Guideline guidelineButtonVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonVerticalStart == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentIntroductionBinding((ConstraintLayout) rootView, actionButton, container,
          guidelineButtonHorizontalEnd, guidelineButtonVerticalEnd, guidelineButtonVerticalStart,
          pageIndicator, pager);
    }
    // For example, if every view but pager is present, id is R.id.pager here and the message ends
    // with the resource name for pager, of the form package:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
