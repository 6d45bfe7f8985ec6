/*
 * Gives typed access to the custom tag search layout, a LinearLayout root holding a submit button,
 * a ComposeView, a loading view, a ScrollView, a tag container and a Material toolbar. inflate
 * builds the tree and passes its root to bind, which looks up the six children in a fixed
 * sequence. An instance is returned only when all six are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.R;
import com.seldedex.ma2.view.NautilusLoadingView;

public final class FragmentNautilusShopSearchTagDiasoCustomBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  /**
   * A ComposeView that hosts Compose UI set on it, placed within this otherwise view-based layout.
   */
  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final NautilusLoadingView progressCircular;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shopSearchTagContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentNautilusShopSearchTagDiasoCustomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull ComposeView composeContainer,
      @NonNull NautilusLoadingView progressCircular, @NonNull ScrollView scrollView,
      @NonNull LinearLayout shopSearchTagContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.composeContainer = composeContainer;
    this.progressCircular = progressCircular;
    this.scrollView = scrollView;
    this.shopSearchTagContainer = shopSearchTagContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusShopSearchTagDiasoCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusShopSearchTagDiasoCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; false makes the call return the layout root for bind
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_nautilus_shop_search_tag_diaso_custom, parent,
        false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusShopSearchTagDiasoCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_submit;
      // The assignment casts the result to the declared type, so a view with this id but of
      // another class throws ClassCastException here rather than breaking out.
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      NautilusLoadingView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shop_search_tag_container;
      LinearLayout shopSearchTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchTagContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new FragmentNautilusShopSearchTagDiasoCustomBinding((LinearLayout) rootView,
          buttonSubmit, composeContainer, progressCircular, scrollView, shopSearchTagContainer,
          toolbar);
    }
    // id holds the lookup that failed; if scroll_view is absent, the earlier three were found and
    // the message ends with a name of the form package:id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
