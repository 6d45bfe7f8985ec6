/*
 * Gives typed access to the search-word layout, a LinearLayout root holding a cancel button, a
 * RecyclerView, a text input field with its layout, a title, a Material toolbar and the toolbar's
 * container. inflate builds the tree and passes its root to bind. bind looks up six children by id
 * and takes the container field from the root itself. It returns an instance only when each lookup
 * succeeds, otherwise throwing with the first missing id.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldedex.ma2.R;

public final class FragmentNautilusShopSearchWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  /**
   * Refers to the same view as the root, so container and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText textInputEditSearch;

  @NonNull
  public final TextInputLayout textInputSearch;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private FragmentNautilusShopSearchWordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull LinearLayout container,
      @NonNull RecyclerView recycler, @NonNull TextInputEditText textInputEditSearch,
      @NonNull TextInputLayout textInputSearch, @NonNull TextView textViewTitle,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.container = container;
    this.recycler = recycler;
    this.textInputEditSearch = textInputEditSearch;
    this.textInputSearch = textInputSearch;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusShopSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusShopSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; a given parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_nautilus_shop_search_word, parent, false);
    // addView runs on parent, so true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusShopSearchWordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // container is the root itself, not a child, so it gets no lookup and cannot trigger the
      // missing-view path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // id moves on from button_cancel only here, since the container step above does not touch
      // it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_input_edit_search;
      TextInputEditText textInputEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditSearch == null) {
        break missingId;
      }

      id = R.id.text_input_search;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new FragmentNautilusShopSearchWordBinding((LinearLayout) rootView, buttonCancel,
          container, recycler, textInputEditSearch, textInputSearch, textViewTitle, toolbar,
          toolbarContainer);
    }
    // If text_input_search is absent, the four lookups before it succeeded and the message names
    // package:id/text_input_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
