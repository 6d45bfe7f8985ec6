/*
 * Binds the input search layout. inflate builds the view tree from R.layout.fragment_input_search,
 * and bind finds each of the eight required children by id and keeps them in final fields for the
 * caller. The root must be a LinearLayout. A child that is not found makes bind throw a
 * NullPointerException that names its id, and no binding is returned.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.R;

public final class FragmentInputSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconClearKeyword;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final LinearLayout llSearchNoData;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final EditText tfSearch;

  @NonNull
  public final TextView txtCategoryTitle;

  private FragmentInputSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView iconClearKeyword, @NonNull ImageView iconClose,
      @NonNull LinearLayout llCategoryItem, @NonNull LinearLayout llSearchNoData,
      @NonNull RecyclerView rvSearchList, @NonNull EditText tfSearch,
      @NonNull TextView txtCategoryTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconClearKeyword = iconClearKeyword;
    this.iconClose = iconClose;
    this.llCategoryItem = llCategoryItem;
    this.llSearchNoData = llSearchNoData;
    this.rvSearchList = rvSearchList;
    this.tfSearch = tfSearch;
    this.txtCategoryTitle = txtCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply the root's layout params, while adding the root to
    // parent is left to the step below.
    View root = inflater.inflate(R.layout.fragment_input_search, parent, false);
    if (attachToParent) {
      // The root is added only when asked, so a caller passing attachToParent true must also pass
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the child that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor.
    missingId: {
      id = R.id.icon_back;
      // findChildViewById searches the root's descendants and gives null when none has the id.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_clear_keyword;
      ImageView iconClearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (iconClearKeyword == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ll_category_item;
      LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryItem == null) {
        break missingId;
      }

      id = R.id.ll_search_no_data;
      LinearLayout llSearchNoData = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoData == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.tf_search;
      EditText tfSearch = ViewBindings.findChildViewById(rootView, id);
      if (tfSearch == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentInputSearchBinding((LinearLayout) rootView, iconBack, iconClearKeyword,
          iconClose, llCategoryItem, llSearchNoData, rvSearchList, tfSearch, txtCategoryTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, which makes the message
    // point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
