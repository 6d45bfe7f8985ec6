/*
 * Binds the dialog_choose_nearby_store layout, whose root is a MaterialCardView, to six required
 * children: four TextViews, a LinearLayout and a RecyclerView. Either inflate overload passes the
 * inflated root to bind. bind finds the six children in a fixed order and either returns a binding
 * with every field set or throws a NullPointerException naming the first missing id. The binding
 * only holds references and sets no adapter or listener on any view.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.seldedex.ma2.R;

public final class DialogChooseNearbyStoreBinding implements ViewBinding {
  /**
   * getRoot returns this as a MaterialCardView, so card properties are reachable without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOtherStores;

  /**
   * Bound separately from btnCancel and btnOtherStores; bind does not check whether those two
   * TextViews sit inside it.
   */
  @NonNull
  public final LinearLayout llDialogButtonGroup;

  /**
   * Bound as a plain RecyclerView, so a caller must give it a layout manager and an adapter before
   * it can show rows, as RecyclerView itself requires.
   */
  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so only bind creates instances, and only after all six lookups succeeded.
   */
  private DialogChooseNearbyStoreBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOtherStores,
      @NonNull LinearLayout llDialogButtonGroup, @NonNull RecyclerView rvStoreList,
      @NonNull TextView tvDialogTitle, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOtherStores = btnOtherStores;
    this.llDialogButtonGroup = llDialogButtonGroup;
    this.rvStoreList = rvStoreList;
    this.tvDialogTitle = tvDialogTitle;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the card itself; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_choose_nearby_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseNearbyStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from btn_cancel to txt_no_data, so with both rv_store_list and txt_no_data
    // absent the message names rv_store_list.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_other_stores;
      TextView btnOtherStores = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherStores == null) {
        break missingId;
      }

      id = R.id.ll_dialog_button_group;
      LinearLayout llDialogButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButtonGroup == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Throws ClassCastException when the root element is not a MaterialCardView.
      return new DialogChooseNearbyStoreBinding((MaterialCardView) rootView, btnCancel,
          btnOtherStores, llDialogButtonGroup, rvStoreList, tvDialogTitle, txtNoData);
    }
    // For example, "com.seldedex.ma2:id/rv_store_list" when the list view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
