/*
 * Binds the dialog_api_with_error_code_exception layout, a LinearLayout root holding three
 * required AppCompatTextView children: txtErrorCode, txtErrorMessage and txtOk. Both inflate
 * overloads call bind on the inflated root. bind looks the children up in that order and either
 * returns a binding with every field set or throws on the first absent id.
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

public final class DialogApiWithErrorCodeExceptionBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtErrorCode;

  @NonNull
  public final AppCompatTextView txtErrorMessage;

  @NonNull
  public final AppCompatTextView txtOk;

  /**
   * Only bind calls this, and only once all three lookups have returned non-null views.
   */
  private DialogApiWithErrorCodeExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtErrorCode, @NonNull AppCompatTextView txtErrorMessage,
      @NonNull AppCompatTextView txtOk) {
    this.rootView = rootView;
    this.txtErrorCode = txtErrorCode;
    this.txtErrorMessage = txtErrorMessage;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApiWithErrorCodeExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApiWithErrorCodeExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_api_with_error_code_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApiWithErrorCodeExceptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // txt_error_code is checked first, so a layout that lacks every child is reported as missing
    // txt_error_code.
    missingId: {
      id = R.id.txt_error_code;
      AppCompatTextView txtErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCode == null) {
        break missingId;
      }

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

      // A root element of any type other than LinearLayout throws ClassCastException here.
      return new DialogApiWithErrorCodeExceptionBinding((LinearLayout) rootView, txtErrorCode,
          txtErrorMessage, txtOk);
    }
    // For example, "com.seldedex.ma2:id/txt_error_code" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
