/*
 * Wraps the banner carousel layout so callers reach its root RelativeLayout, page indicator and
 * ViewPager2 as typed fields instead of looking them up. Both inflate overloads create the layout
 * detached, optionally add it to the parent, and pass the root to bind. bind resolves each
 * required child in turn and either builds the binding or throws, naming the first ID it could not
 * find.
 */
package com.seldedex.ma2.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seldedex.ma2.banner.R;
import com.seldedex.ma2.view.PageIndicator;

public final class ViewBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  private ViewBannerCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull PageIndicator pageIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still gives the root the parent's layout parameters. It also
    // keeps the layout's own root as the returned view, which is what bind needs; attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.view_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerCarouselBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Lookups run page indicator first, then pager, so when both are missing the exception reports
    // page_indicator.
    missingId: {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewBannerCarouselBinding((RelativeLayout) rootView, pageIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
