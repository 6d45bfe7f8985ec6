/*
 * Holds direct references to every view of the fragment_top layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. It then turns
 * that id into a resource name for the exception message. Only when every lookup succeeds is the
 * constructor called, and the two progress sub-views are held as ViewProgressBinding objects
 * rather than plain views.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.R;

public final class FragmentTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a root that is not a ConstraintLayout fail with
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final ImageView btnSearchStore;

  @NonNull
  public final ImageView btnShopEntry;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final RelativeLayout iconNotification;

  @NonNull
  public final View iconNotificationBadge;

  @NonNull
  public final LinearLayout layoutBannerContainer;

  @NonNull
  public final LinearLayout listFavouriteStore;

  @NonNull
  public final LinearLayout llContentList;

  /**
   * Wraps the view found under ll_content_list_loading. llStoreListLoading below is built the same
   * way from its own id.
   */
  @NonNull
  public final ViewProgressBinding llContentListLoading;

  @NonNull
  public final RelativeLayout llFavoriteStoreList;

  @NonNull
  public final CardView llNoFavoriteStore;

  @NonNull
  public final ViewProgressBinding llStoreListLoading;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final LinearLayout readMore;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final RecyclerView rvFavoriteStoreList;

  @NonNull
  public final TextView titleFavouriteStore;

  @NonNull
  public final TextView txtContentCategoryTitle;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null as
   * annotated. The argument order must match the call in bind, because several parameters share a
   * type and a swap would still compile.
   */
  private FragmentTopBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar appbar,
      @NonNull ImageView btnSearchStore, @NonNull ImageView btnShopEntry,
      @NonNull ImageView iconApp, @NonNull ImageView iconMenu,
      @NonNull RelativeLayout iconNotification, @NonNull View iconNotificationBadge,
      @NonNull LinearLayout layoutBannerContainer, @NonNull LinearLayout listFavouriteStore,
      @NonNull LinearLayout llContentList, @NonNull ViewProgressBinding llContentListLoading,
      @NonNull RelativeLayout llFavoriteStoreList, @NonNull CardView llNoFavoriteStore,
      @NonNull ViewProgressBinding llStoreListLoading,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull LinearLayout readMore,
      @NonNull RecyclerView rvContents, @NonNull RecyclerView rvFavoriteStoreList,
      @NonNull TextView titleFavouriteStore, @NonNull TextView txtContentCategoryTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSearchStore = btnSearchStore;
    this.btnShopEntry = btnShopEntry;
    this.iconApp = iconApp;
    this.iconMenu = iconMenu;
    this.iconNotification = iconNotification;
    this.iconNotificationBadge = iconNotificationBadge;
    this.layoutBannerContainer = layoutBannerContainer;
    this.listFavouriteStore = listFavouriteStore;
    this.llContentList = llContentList;
    this.llContentListLoading = llContentListLoading;
    this.llFavoriteStoreList = llFavoriteStoreList;
    this.llNoFavoriteStore = llNoFavoriteStore;
    this.llStoreListLoading = llStoreListLoading;
    this.pullToRefresh = pullToRefresh;
    this.readMore = readMore;
    this.rvContents = rvContents;
    this.rvFavoriteStoreList = rvFavoriteStoreList;
    this.titleFavouriteStore = titleFavouriteStore;
    this.txtContentCategoryTitle = txtContentCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can use it to build layout
    // params for the root while leaving the attach to the step below. inflate then returns the
    // layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_top, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id if any required child cannot be found under
   * rootView, and ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed. For
    // example, if appbar and btn_search_store are found but btn_shop_entry is not, the message
    // names btn_shop_entry.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id, which is what triggers the break.
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_search_store;
      ImageView btnSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchStore == null) {
        break missingId;
      }

      id = R.id.btn_shop_entry;
      ImageView btnShopEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnShopEntry == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.icon_menu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      RelativeLayout iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.icon_notification_badge;
      View iconNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconNotificationBadge == null) {
        break missingId;
      }

      id = R.id.layout_banner_container;
      LinearLayout layoutBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerContainer == null) {
        break missingId;
      }

      id = R.id.list_favourite_store;
      LinearLayout listFavouriteStore = ViewBindings.findChildViewById(rootView, id);
      if (listFavouriteStore == null) {
        break missingId;
      }

      id = R.id.ll_content_list;
      LinearLayout llContentList = ViewBindings.findChildViewById(rootView, id);
      if (llContentList == null) {
        break missingId;
      }

      id = R.id.ll_content_list_loading;
      View llContentListLoading = ViewBindings.findChildViewById(rootView, id);
      if (llContentListLoading == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check has passed, so
      // ViewProgressBinding.bind never receives null here.
      ViewProgressBinding bindingLlContentListLoading = ViewProgressBinding.bind(llContentListLoading);

      id = R.id.ll_favorite_store_list;
      RelativeLayout llFavoriteStoreList = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteStoreList == null) {
        break missingId;
      }

      id = R.id.ll_no_favorite_store;
      CardView llNoFavoriteStore = ViewBindings.findChildViewById(rootView, id);
      if (llNoFavoriteStore == null) {
        break missingId;
      }

      id = R.id.ll_store_list_loading;
      View llStoreListLoading = ViewBindings.findChildViewById(rootView, id);
      if (llStoreListLoading == null) {
        break missingId;
      }
      ViewProgressBinding bindingLlStoreListLoading = ViewProgressBinding.bind(llStoreListLoading);

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.read_more;
      LinearLayout readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.rv_favorite_store_list;
      RecyclerView rvFavoriteStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteStoreList == null) {
        break missingId;
      }

      id = R.id.title_favourite_store;
      TextView titleFavouriteStore = ViewBindings.findChildViewById(rootView, id);
      if (titleFavouriteStore == null) {
        break missingId;
      }

      id = R.id.txt_content_category_title;
      TextView txtContentCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentCategoryTitle == null) {
        break missingId;
      }

      // Reached only when all required views were found. The root cast happens here, after the
      // lookups, so a wrong root type is reported only once every id is present.
      return new FragmentTopBinding((ConstraintLayout) rootView, appbar, btnSearchStore,
          btnShopEntry, iconApp, iconMenu, iconNotification, iconNotificationBadge,
          layoutBannerContainer, listFavouriteStore, llContentList, bindingLlContentListLoading,
          llFavoriteStoreList, llNoFavoriteStore, bindingLlStoreListLoading, pullToRefresh,
          readMore, rvContents, rvFavoriteStoreList, titleFavouriteStore, txtContentCategoryTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message names the view. It throws Resources.NotFoundException instead if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
