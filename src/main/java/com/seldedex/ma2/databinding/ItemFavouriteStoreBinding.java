/*
 * Binds item_favourite_store, a layout whose binding exposes only its CardView root and no child
 * views. bind does no id lookups, so its only checks are the null test and the cast.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldedex.ma2.R;

public final class ItemFavouriteStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemFavouriteStoreBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favourite_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteStoreBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with a NullPointerException naming the parameter, since no lookup
    // exists here that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    return new ItemFavouriteStoreBinding((CardView) rootView);
  }
}
