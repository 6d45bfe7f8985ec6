/*
 * Gives typed access to the views of the shop search layout, so screen code can reach its toolbar,
 * search field, tag list, map and list containers, bottom sheet and buttons without looking each
 * one up again. inflate builds the view tree from the layout resource and passes its top view to
 * bind. bind finds every required child by id and hands them all to the private constructor. If
 * any child is missing it throws a NullPointerException naming that id, and the top view must be a
 * CoordinatorLayout or the cast fails.
 */
package com.seldedex.ma2.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.seldedex.ma2.shop.R;

/**
 * Each instance is tied to one inflated tree and can only be created through bind, because the
 * constructor is private; its fields are final and never change after construction.
 */
public final class ActivityNautilusShopSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it under the CoordinatorLayout
   * type rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final MaterialButton buttonSearchConditionClear;

  @NonNull
  public final MaterialButton buttonShowList;

  @NonNull
  public final LinearLayout container;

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
  public final EditText textInputEditSearch;

  @NonNull
  public final TextInputLayout textInputSearch;

  @NonNull
  public final TextView textViewTagTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Stores the references exactly as passed and checks nothing itself; bind has already rejected
   * any null child before calling this.
   */
  private ActivityNautilusShopSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageButton buttonSearch,
      @NonNull MaterialButton buttonSearchConditionClear, @NonNull MaterialButton buttonShowList,
      @NonNull LinearLayout container, @NonNull FrameLayout contentHandle,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout frameDummyShadow,
      @NonNull FrameLayout mapContainer, @NonNull RecyclerView recyclerViewTag,
      @NonNull ConstraintLayout searchConditionContainer, @NonNull FrameLayout shopListContainer,
      @NonNull EditText textInputEditSearch, @NonNull TextInputLayout textInputSearch,
      @NonNull TextView textViewTagTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonSearch = buttonSearch;
    this.buttonSearchConditionClear = buttonSearchConditionClear;
    this.buttonShowList = buttonShowList;
    this.container = container;
    this.contentHandle = contentHandle;
    this.fab = fab;
    this.frameDummyShadow = frameDummyShadow;
    this.mapContainer = mapContainer;
    this.recyclerViewTag = recyclerViewTag;
    this.searchConditionContainer = searchConditionContainer;
    this.shopListContainer = shopListContainer;
    this.textInputEditSearch = textInputEditSearch;
    this.textInputSearch = textInputSearch;
    this.textViewTagTitle = textViewTagTitle;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the view a caller passes to setContentView, or adds to a container when it inflated
    // with a parent but without attaching.
    return rootView;
  }

  @NonNull
  public static ActivityNautilusShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the layout_ attributes on the layout's top
    // element against a container, so those attributes take no effect on the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNautilusShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own top view instead of the parent,
    // while a non-null parent still supplies the layout params; attaching by hand afterwards keeps
    // root pointing at the view that bind expects.
    View root = inflater.inflate(R.layout.activity_nautilus_shop_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNautilusShopSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error below.
    int id;
    // Children are checked in a fixed order and only the first absent one is reported; if both fab
    // and toolbar were missing, the message would name fab, because it is looked up earlier.
    missingId: {
      id = R.id.bottom_sheet;
      // The lookup searches the descendants of rootView and gives null when no view has the id;
      // its result type comes from the variable it is assigned to, so a view of a different class
      // under this id raises ClassCastException here instead of the missing-view error.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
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

      id = R.id.text_input_edit_search;
      EditText textInputEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditSearch == null) {
        break missingId;
      }

      id = R.id.text_input_search;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.text_view_tag_title;
      TextView textViewTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only after all seventeen children were found; the cast of rootView is the one
      // check left, so a layout whose top element is not a CoordinatorLayout still fails at this
      // point.
      return new ActivityNautilusShopSearchBinding((CoordinatorLayout) rootView, bottomSheet,
          buttonSearch, buttonSearchConditionClear, buttonShowList, container, contentHandle, fab,
          frameDummyShadow, mapContainer, recyclerViewTag, searchConditionContainer,
          shopListContainer, textInputEditSearch, textInputSearch, textViewTagTitle, toolbar,
          toolbarContainer);
    }
    // Only reached through a break, with id holding the child that was not found; getResourceName
    // turns that number into its package, type and entry name, so the message shows a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
