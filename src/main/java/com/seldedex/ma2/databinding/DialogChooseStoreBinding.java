/*
 * Binds the dialog_choose_store layout, which has one required child: the txtOk AppCompatTextView
 * under a LinearLayout root. Both inflate overloads call bind, which returns a binding once txt_ok
 * is found and otherwise throws a NullPointerException naming that id.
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

public final class DialogChooseStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtOk;

  /**
   * Private; bind calls it only after txtOk was found.
   */
  private DialogChooseStoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtOk) {
    this.rootView = rootView;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the root and not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, txt_ok is the only id that can reach the error path below.
    missingId: {
      id = R.id.txt_ok;
      AppCompatTextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // Throws ClassCastException when the root element is not a LinearLayout.
      return new DialogChooseStoreBinding((LinearLayout) rootView, txtOk);
    }
    // For example, "com.seldedex.ma2:id/txt_ok" when the OK view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
