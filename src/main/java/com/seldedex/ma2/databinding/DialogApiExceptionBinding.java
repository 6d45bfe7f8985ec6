/*
 * Binds the dialog_api_exception layout, a LinearLayout root with three required AppCompatTextView
 * children: txtErrorMessage, txtOk and txtTitle. Either inflate overload ends in bind, which looks
 * the three up in that order and throws a NullPointerException naming the first missing id, so
 * every field of a returned binding is set.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class DialogApiExceptionBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose LinearLayout return type saves callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtErrorMessage;

  @NonNull
  public final AppCompatTextView txtOk;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private DialogApiExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtErrorMessage, @NonNull AppCompatTextView txtOk,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtErrorMessage = txtErrorMessage;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApiExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApiExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout; parent only supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_api_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApiExceptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With both txt_error_message and txt_title absent, the break happens at txt_error_message, so
    // only that id is reported.
    missingId: {
      id = R.id.txt_error_message;
      AppCompatTextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      AppCompatTextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root element is not a LinearLayout.
      return new DialogApiExceptionBinding((LinearLayout) rootView, txtErrorMessage, txtOk,
          txtTitle);
    }
    // For example, "com.seldedex.ma2:id/txt_ok" when the OK label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
