/*
 * Binds one nearby-store row. inflate builds R.layout.nearby_store_item, and bind finds the row's
 * item container and its distance and name text views by id. bind fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class NearbyStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStoreItem;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtStoreName;

  private NearbyStoreItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStoreItem,
      @NonNull TextView txtDistance, @NonNull TextView txtStoreName) {
    this.rootView = rootView;
    this.llStoreItem = llStoreItem;
    this.txtDistance = txtDistance;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; adding the row to parent happens
    // below when requested.
    View root = inflater.inflate(R.layout.nearby_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyStoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_store_item, txt_distance, txt_store_name. The first null breaks
    // out with id still set to that view.
    missingId: {
      id = R.id.ll_store_item;
      LinearLayout llStoreItem = ViewBindings.findChildViewById(rootView, id);
      if (llStoreItem == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout; llStoreItem is a separate child inside
      // it.
      return new NearbyStoreItemBinding((LinearLayout) rootView, llStoreItem, txtDistance,
          txtStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
