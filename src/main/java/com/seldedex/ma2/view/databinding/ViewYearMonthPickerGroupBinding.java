/*
 * Binds a year-month picker group layout: a LinearLayout root containing a nested LinearLayout, a
 * date text, an icon image and a title text. Both inflate overloads create the layout from
 * resources and then call bind, which also serves a root inflated elsewhere. bind checks the four
 * children in a fixed order and builds the holder only when all are present, so a returned binding
 * has every field set.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seldedex.ma2.view.R;

public final class ViewYearMonthPickerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container inside the root, separate from getRoot(), although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  private ViewYearMonthPickerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout datePickerLayout, @NonNull MaterialTextView dateText,
      @NonNull ImageView iconImage, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.datePickerLayout = datePickerLayout;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYearMonthPickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYearMonthPickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root rather than parent,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.view_year_month_picker_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYearMonthPickerGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // If date_text and title_text were both missing, the first break happens at date_text, so
      // only that id is reported.
      id = R.id.date_picker_layout;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a LinearLayout
      // passes the lookups and then throws ClassCastException.
      return new ViewYearMonthPickerGroupBinding((LinearLayout) rootView, datePickerLayout,
          dateText, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
