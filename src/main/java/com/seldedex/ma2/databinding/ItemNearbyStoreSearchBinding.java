/*
 * Binds item_nearby_store_search, holding its root and two text views, one for a status and one
 * for a store name. inflate, with or without a parent, ends in bind. bind finds txt_sku_status and
 * then txt_store_name, and throws NullPointerException naming the first that is missing.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

/**
 * Binds item_nearby_store_search. Its root is a LinearLayout, unlike the ConstraintLayout or
 * CardView roots of the other item_* bindings here.
 */
public final class ItemNearbyStoreSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSkuStatus;

  @NonNull
  public final TextView txtStoreName;

  private ItemNearbyStoreSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSkuStatus, @NonNull TextView txtStoreName) {
    this.rootView = rootView;
    this.txtSkuStatus = txtSkuStatus;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the addView step below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nearby_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyStoreSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, a missing txt_store_name after a found
    // txt_sku_status leaves id at txt_store_name for the message.
    missingId: {
      id = R.id.txt_sku_status;
      TextView txtSkuStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSkuStatus == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after both
      // lookups have passed.
      return new ItemNearbyStoreSearchBinding((LinearLayout) rootView, txtSkuStatus, txtStoreName);
    }
    // getResourceName maps the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
