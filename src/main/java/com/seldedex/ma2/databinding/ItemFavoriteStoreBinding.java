/*
 * Binds item_favorite_store, whose root is a CardView holding a button group, two image buttons
 * and a shop-name text. Both inflate overloads funnel into bind. bind finds the four children by
 * id in declaration order and, on the first missing one, throws NullPointerException carrying that
 * id's resource name.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class ItemFavoriteStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final ImageView btnInventorySearch;

  @NonNull
  public final ImageView btnShopDetail;

  /**
   * Typed as AppCompatTextView, so the view under txt_shop_name must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView txtShopName;

  private ItemFavoriteStoreBinding(@NonNull CardView rootView, @NonNull LinearLayout btnGroup,
      @NonNull ImageView btnInventorySearch, @NonNull ImageView btnShopDetail,
      @NonNull AppCompatTextView txtShopName) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnInventorySearch = btnInventorySearch;
    this.btnShopDetail = btnShopDetail;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated CardView gets no container layout params until it is later
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching stays under the control
    // of the flag below.
    View root = inflater.inflate(R.layout.item_favorite_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btn_group and btn_inventory_search are found but btn_shop_detail is missing, id
    // still holds btn_shop_detail when the break runs, and that name ends up in the message.
    missingId: {
      id = R.id.btn_group;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_inventory_search;
      ImageView btnInventorySearch = ViewBindings.findChildViewById(rootView, id);
      if (btnInventorySearch == null) {
        break missingId;
      }

      id = R.id.btn_shop_detail;
      ImageView btnShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShopDetail == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      AppCompatTextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      // Reached only with all four children found. The root must be a CardView, or this cast
      // throws ClassCastException.
      return new ItemFavoriteStoreBinding((CardView) rootView, btnGroup, btnInventorySearch,
          btnShopDetail, txtShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
