/*
 * Binds a year-and-month picker dialog layout: a LinearLayout root holding a month NumberPicker, a
 * year NumberPicker and a header text view for each. Callers inflate it, optionally attaching it
 * to a parent, or bind a root they already have. Both paths end in bind, which resolves all four
 * children in a fixed order and returns a holder whose fields never change afterwards.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seldedex.ma2.view.R;

public final class ViewYearMonthPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  @NonNull
  public final MaterialTextView textMonthHeaderTitle;

  @NonNull
  public final MaterialTextView textYearHeaderTitle;

  private ViewYearMonthPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear,
      @NonNull MaterialTextView textMonthHeaderTitle,
      @NonNull MaterialTextView textYearHeaderTitle) {
    this.rootView = rootView;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.textMonthHeaderTitle = textMonthHeaderTitle;
    this.textYearHeaderTitle = textYearHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, which bind needs;
    // attachment, if requested, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_year_month_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYearMonthPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run month picker, year picker, month header, year header, and id holds the last id
      // tried; if the year picker and both headers were all absent, the message would name
      // picker_year.
      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.text_month_header_title;
      MaterialTextView textMonthHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMonthHeaderTitle == null) {
        break missingId;
      }

      id = R.id.text_year_header_title;
      MaterialTextView textYearHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textYearHeaderTitle == null) {
        break missingId;
      }

      return new ViewYearMonthPickerDialogBinding((LinearLayout) rootView, pickerMonth, pickerYear,
          textMonthHeaderTitle, textYearHeaderTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/picker_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
