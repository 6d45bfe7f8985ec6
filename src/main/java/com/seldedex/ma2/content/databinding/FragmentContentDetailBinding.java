/*
 * Binds the content detail fragment layout, which has views for an image, category, title,
 * publish-start time and body text, plus a favorite checkbox, an action button, a footer with a
 * shadow view, a loading view, a scroll view and a toolbar. inflate builds the tree from the
 * layout resource and passes the root to bind. bind resolves all fourteen child views by id in
 * alphabetical id order before building the holder. Every field is final and set once in the
 * private constructor, so bind is the only way to obtain a holder, and its references never
 * change.
 */
package com.seldedex.ma2.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.content.R;
import com.seldedex.ma2.view.NautilusLoadingView;

public final class FragmentContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so the above_title view in the layout must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat aboveTitle;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final CheckBox checkboxFavorite;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * constraint and footer are both ConstraintLayouts and are told apart only by id, so swapping
   * their ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView imageViewContent;

  @NonNull
  public final NautilusLoadingView loadingView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewContentText;

  @NonNull
  public final TextView textViewPublishStartDatetime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Held as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewFooterShadow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentContentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat aboveTitle, @NonNull MaterialButton buttonAction,
      @NonNull CheckBox checkboxFavorite, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout footer, @NonNull ImageView imageViewContent,
      @NonNull NautilusLoadingView loadingView, @NonNull ScrollView scroll,
      @NonNull TextView textViewCategory, @NonNull TextView textViewContentText,
      @NonNull TextView textViewPublishStartDatetime, @NonNull TextView textViewTitle,
      @NonNull MaterialToolbar toolbar, @NonNull View viewFooterShadow) {
    this.rootView = rootView;
    this.aboveTitle = aboveTitle;
    this.buttonAction = buttonAction;
    this.checkboxFavorite = checkboxFavorite;
    this.constraint = constraint;
    this.footer = footer;
    this.imageViewContent = imageViewContent;
    this.loadingView = loadingView;
    this.scroll = scroll;
    this.textViewCategory = textViewCategory;
    this.textViewContentText = textViewContentText;
    this.textViewPublishStartDatetime = textViewPublishStartDatetime;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewFooterShadow = viewFooterShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is attached before bind, so it stays
    // attached if bind then throws.
    View root = inflater.inflate(R.layout.fragment_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentDetailBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view if a lookup fails.
    int id;
    // Fourteen lookups run in the order below and stop at the first null, so only one missing id
    // is ever reported; a layout without both loading_view and toolbar reports loading_view, the
    // earlier of the two.
    missingId: {
      id = R.id.above_title;
      LinearLayoutCompat aboveTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboveTitle == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.checkbox_favorite;
      CheckBox checkboxFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFavorite == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.image_view_content;
      ImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      NautilusLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_view_category;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.text_view_content_text;
      TextView textViewContentText = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentText == null) {
        break missingId;
      }

      id = R.id.text_view_publish_start_datetime;
      TextView textViewPublishStartDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublishStartDatetime == null) {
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

      id = R.id.view_footer_shadow;
      // Last lookup, so reaching the constructor means all fourteen views were found.
      View viewFooterShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterShadow == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; the arguments follow the constructor's parameter
      // order, which matches the field order.
      return new FragmentContentDetailBinding((LinearLayout) rootView, aboveTitle, buttonAction,
          checkboxFavorite, constraint, footer, imageViewContent, loadingView, scroll,
          textViewCategory, textViewContentText, textViewPublishStartDatetime, textViewTitle,
          toolbar, viewFooterShadow);
    }
    // Turns the id of the first missing view into its full resource name, of the form
    // package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
