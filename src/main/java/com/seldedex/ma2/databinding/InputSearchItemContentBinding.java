/*
 * Binds the views of input_search_item_content: one inflate overload delegates to the other, and
 * both end in bind. bind checks four child ids in order and throws, naming the first one that is
 * absent. The fifth field, llInputSearchItemTitle, is not looked up at all but is set to the root
 * itself.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class InputSearchItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrowRight;

  @NonNull
  public final LinearLayout llInputSearchItem;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it rather than finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout llInputSearchItemTitle;

  @NonNull
  public final TextView txtCategorySubtitle;

  @NonNull
  public final TextView txtCategoryTitle;

  private InputSearchItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconArrowRight, @NonNull LinearLayout llInputSearchItem,
      @NonNull ConstraintLayout llInputSearchItemTitle, @NonNull TextView txtCategorySubtitle,
      @NonNull TextView txtCategoryTitle) {
    this.rootView = rootView;
    this.iconArrowRight = iconArrowRight;
    this.llInputSearchItem = llInputSearchItem;
    this.llInputSearchItemTitle = llInputSearchItemTitle;
    this.txtCategorySubtitle = txtCategorySubtitle;
    this.txtCategoryTitle = txtCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSearchItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSearchItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up the parent's layout
    // params. The optional addView below then performs the attach.
    View root = inflater.inflate(R.layout.input_search_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSearchItemContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon_arrow_right;
      ImageView iconArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_input_search_item;
      LinearLayout llInputSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (llInputSearchItem == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no id check or break can occur for this field. A
      // root that is not a ConstraintLayout fails here with ClassCastException, before the two
      // later lookups run.
      ConstraintLayout llInputSearchItemTitle = (ConstraintLayout) rootView;

      id = R.id.txt_category_subtitle;
      TextView txtCategorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategorySubtitle == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      return new InputSearchItemContentBinding((ConstraintLayout) rootView, iconArrowRight,
          llInputSearchItem, llInputSearchItemTitle, txtCategorySubtitle, txtCategoryTitle);
    }
    // Reached only after a break, when id holds the first of the four looked-up ids that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
