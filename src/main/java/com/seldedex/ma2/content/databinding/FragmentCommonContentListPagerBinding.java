/*
 * Binds the paged content list fragment layout, whose views are a toolbar, a tab strip, a
 * ViewPager2, a frame for the pager and a list state view. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind looks up the five children by id in a fixed order
 * and constructs the holder only if every one is found. Any missing view ends bind with a
 * NullPointerException carrying that view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.seldedex.ma2.content.R;
import com.seldedex.ma2.view.NautilusListStateView;

public final class FragmentCommonContentListPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing it is reported under list_state_view even if later views
   * are missing too.
   */
  @NonNull
  public final NautilusListStateView listStateView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * bind requires both this frame and the pager to exist as separate views with their own ids.
   */
  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCommonContentListPagerBinding(@NonNull LinearLayout rootView,
      @NonNull NautilusListStateView listStateView, @NonNull ViewPager2 pager,
      @NonNull FrameLayout pagerContainer, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.listStateView = listStateView;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonContentListPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonContentListPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent before bind runs, so a lookup
    // failure still leaves the root attached.
    View root = inflater.inflate(R.layout.fragment_common_content_list_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonContentListPagerBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view if a lookup fails.
    int id;
    // Ids are checked in the order list_state_view, pager, pager_container, tab_layout, toolbar; a
    // layout lacking both tab_layout and toolbar fails on tab_layout.
    missingId: {
      id = R.id.list_state_view;
      NautilusListStateView listStateView = ViewBindings.findChildViewById(rootView, id);
      if (listStateView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_container;
      FrameLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentCommonContentListPagerBinding((LinearLayout) rootView, listStateView,
          pager, pagerContainer, tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
