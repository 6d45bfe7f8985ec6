/*
 * Wraps the view_shop_search_word layout and exposes its delete button, history image and word
 * text as final fields over a ConstraintLayout root. The inflate overloads build a new tree and
 * end in bind, and callers can also pass an existing tree to bind directly. bind looks up the
 * three children in a fixed order. It builds the object only when all three are present, so each
 * field is non-null once a binding exists.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class ViewShopSearchWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageView imageViewHistory;

  @NonNull
  public final TextView textViewWord;

  private ViewShopSearchWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageView imageViewHistory,
      @NonNull TextView textViewWord) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageViewHistory = imageViewHistory;
    this.textViewWord = textViewWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it. The view
    // is then added by hand only when attachToParent is true, so a null parent is only valid with
    // false.
    View root = inflater.inflate(R.layout.view_shop_search_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopSearchWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_delete;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth under the root.
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.image_view_history;
      ImageView imageViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHistory == null) {
        break missingId;
      }

      id = R.id.text_view_word;
      TextView textViewWord = ViewBindings.findChildViewById(rootView, id);
      if (textViewWord == null) {
        break missingId;
      }

      // The root is cast only at this point, after all three lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException rather than a missing-id error.
      return new ViewShopSearchWordBinding((ConstraintLayout) rootView, buttonDelete, imageViewHistory,
          textViewWord);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message, for example ending in id/button_delete when the delete button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
