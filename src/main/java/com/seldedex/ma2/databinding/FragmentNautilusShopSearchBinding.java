/*
 * Gives typed access to the shop search layout, a CoordinatorLayout root with fourteen children: a
 * bottom sheet, map, list and search-condition containers, two buttons, a floating action button,
 * a tag RecyclerView with its title, and a custom search bar under the toolbar id. inflate builds
 * the tree and passes its root to bind, which resolves the fourteen children by id in a fixed
 * sequence. Either every public field is set to a non-null view or bind throws naming the first id
 * it could not find, so a partially bound instance is never returned.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldedex.ma2.R;
import com.seldedex.ma2.shop.view.shop_search_bar.NautilusShopSearchBar;

public final class FragmentNautilusShopSearchBinding implements ViewBinding {
  /**
   * Root of the layout, returned from getRoot typed as CoordinatorLayout so callers can use it
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton buttonSearchConditionClear;

  @NonNull
  public final MaterialButton buttonShowList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout contentHandle;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameDummyShadow;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final ConstraintLayout searchConditionContainer;

  @NonNull
  public final FrameLayout shopListContainer;

  @NonNull
  public final TextView textViewTagTitle;

  /**
   * Declared as NautilusShopSearchBar although its id is toolbar; the view under that id must be
   * of this class for bind to succeed.
   */
  @NonNull
  public final NautilusShopSearchBar toolbar;

  private FragmentNautilusShopSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet,
      @NonNull MaterialButton buttonSearchConditionClear,
      @NonNull MaterialButton buttonShowList, @NonNull LinearLayout container,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout contentHandle,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout frameDummyShadow,
      @NonNull FrameLayout mapContainer, @NonNull RecyclerView recyclerViewTag,
      @NonNull ConstraintLayout searchConditionContainer, @NonNull FrameLayout shopListContainer,
      @NonNull TextView textViewTagTitle, @NonNull NautilusShopSearchBar toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonSearchConditionClear = buttonSearchConditionClear;
    this.buttonShowList = buttonShowList;
    this.container = container;
    this.contentContainer = contentContainer;
    this.contentHandle = contentHandle;
    this.fab = fab;
    this.frameDummyShadow = frameDummyShadow;
    this.mapContainer = mapContainer;
    this.recyclerViewTag = recyclerViewTag;
    this.searchConditionContainer = searchConditionContainer;
    this.shopListContainer = shopListContainer;
    this.textViewTagTitle = textViewTagTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not the parent,
    // which is what bind expects; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_nautilus_shop_search, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusShopSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The lookups run in this sequence, so when several views are missing only the first one
    // reached is reported.
    missingId: {
      id = R.id.bottom_sheet;
      // The generic lookup casts to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException here instead of breaking out.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button_search_condition_clear;
      MaterialButton buttonSearchConditionClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchConditionClear == null) {
        break missingId;
      }

      id = R.id.button_show_list;
      MaterialButton buttonShowList = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowList == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_handle;
      FrameLayout contentHandle = ViewBindings.findChildViewById(rootView, id);
      if (contentHandle == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frame_dummy_shadow;
      FrameLayout frameDummyShadow = ViewBindings.findChildViewById(rootView, id);
      if (frameDummyShadow == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.search_condition_container;
      ConstraintLayout searchConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionContainer == null) {
        break missingId;
      }

      id = R.id.shop_list_container;
      FrameLayout shopListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopListContainer == null) {
        break missingId;
      }

      id = R.id.text_view_tag_title;
      TextView textViewTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NautilusShopSearchBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast needs a CoordinatorLayout root
      // and throws ClassCastException otherwise.
      return new FragmentNautilusShopSearchBinding((CoordinatorLayout) rootView, bottomSheet,
          buttonSearchConditionClear, buttonShowList, container, contentContainer, contentHandle,
          fab, frameDummyShadow, mapContainer, recyclerViewTag, searchConditionContainer,
          shopListContainer, textViewTagTitle, toolbar);
    }
    // id still holds the failed lookup; for a missing fab, for example, getResourceName gives a
    // name of the form package:id/fab, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
