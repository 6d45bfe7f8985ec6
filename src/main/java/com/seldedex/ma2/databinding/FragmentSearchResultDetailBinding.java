/*
 * Turns the fragment_search_result_detail layout, whose root must be a ConstraintLayout, into 26
 * typed child references: a toolbar, buttons, image views, a divider, a dots container, a scroll
 * view, an inner ConstraintLayout, a ViewPager2 and many text views. The inflate overloads
 * delegate to bind, which resolves the children one at a time in a fixed order and builds an
 * instance only when every one is found. A missing child stops binding with an exception naming
 * the first absent ID, so a returned instance exposes no null field.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.R;

public final class FragmentSearchResultDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final ImageButton btnBackHome;

  @NonNull
  public final ImageButton btnNearbyShopSearch;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgSkuStatus;

  @NonNull
  public final ImageView ivSwipeLeft;

  @NonNull
  public final ImageView ivSwipeRight;

  @NonNull
  public final ScrollView llContentView;

  @NonNull
  public final ConstraintLayout llProductImages;

  @NonNull
  public final ImageView tagBrand;

  @NonNull
  public final AppCompatTextView txtAssortContent;

  @NonNull
  public final AppCompatTextView txtCategoryName;

  @NonNull
  public final AppCompatTextView txtDemerit;

  /**
   * Unlike the other text fields this is a plain TextView, so AppCompatTextView methods need a
   * cast through this reference.
   */
  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final AppCompatTextView txtOriginalName;

  @NonNull
  public final AppCompatTextView txtPieceSize;

  @NonNull
  public final AppCompatTextView txtProductCode;

  @NonNull
  public final AppCompatTextView txtProductName;

  @NonNull
  public final AppCompatTextView txtSkuPrice;

  @NonNull
  public final AppCompatTextView txtSkuPriceTax;

  @NonNull
  public final AppCompatTextView txtSpec;

  @NonNull
  public final AppCompatTextView txtStoreInNum;

  @NonNull
  public final AppCompatTextView txtWebPr;

  @NonNull
  public final ViewPager2 vpProductImages;

  /**
   * Arguments are positional, and 12 of them are AppCompatTextView and 5 are ImageView, so
   * swapping two in the call from bind still compiles but wires the wrong view to a field; keep
   * this order in step with bind.
   */
  private FragmentSearchResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appbar, @NonNull ImageButton btnBackHome,
      @NonNull ImageButton btnNearbyShopSearch, @NonNull View divider, @NonNull LinearLayout dots,
      @NonNull ImageView iconBack, @NonNull ImageView imgSkuStatus,
      @NonNull ImageView ivSwipeLeft, @NonNull ImageView ivSwipeRight,
      @NonNull ScrollView llContentView, @NonNull ConstraintLayout llProductImages,
      @NonNull ImageView tagBrand, @NonNull AppCompatTextView txtAssortContent,
      @NonNull AppCompatTextView txtCategoryName, @NonNull AppCompatTextView txtDemerit,
      @NonNull TextView txtHeaderTitle, @NonNull AppCompatTextView txtOriginalName,
      @NonNull AppCompatTextView txtPieceSize, @NonNull AppCompatTextView txtProductCode,
      @NonNull AppCompatTextView txtProductName, @NonNull AppCompatTextView txtSkuPrice,
      @NonNull AppCompatTextView txtSkuPriceTax, @NonNull AppCompatTextView txtSpec,
      @NonNull AppCompatTextView txtStoreInNum, @NonNull AppCompatTextView txtWebPr,
      @NonNull ViewPager2 vpProductImages) {
    // Plain assignments only; no listeners or state are set up, so an instance holds nothing but
    // view references.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBackHome = btnBackHome;
    this.btnNearbyShopSearch = btnNearbyShopSearch;
    this.divider = divider;
    this.dots = dots;
    this.iconBack = iconBack;
    this.imgSkuStatus = imgSkuStatus;
    this.ivSwipeLeft = ivSwipeLeft;
    this.ivSwipeRight = ivSwipeRight;
    this.llContentView = llContentView;
    this.llProductImages = llProductImages;
    this.tagBrand = tagBrand;
    this.txtAssortContent = txtAssortContent;
    this.txtCategoryName = txtCategoryName;
    this.txtDemerit = txtDemerit;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtOriginalName = txtOriginalName;
    this.txtPieceSize = txtPieceSize;
    this.txtProductCode = txtProductCode;
    this.txtProductName = txtProductName;
    this.txtSkuPrice = txtSkuPrice;
    this.txtSkuPriceTax = txtSkuPriceTax;
    this.txtSpec = txtSpec;
    this.txtStoreInNum = txtStoreInNum;
    this.txtWebPr = txtWebPr;
    this.vpProductImages = vpProductImages;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; passing parent with false only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_search_result_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is inflated here, only looked up, so this also works on a view already inflated from
   * this layout by other means.
   */
  @NonNull
  public static FragmentSearchResultDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each break exits this labeled block straight to the error path, skipping every later lookup
    // and the constructor call; id keeps the last ID tried.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so if the view under an ID has a different class than the
      // declared variable, the assignment itself throws ClassCastException rather than yielding
      // null.
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_back_home;
      ImageButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_nearby_shop_search;
      ImageButton btnNearbyShopSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnNearbyShopSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_sku_status;
      ImageView imgSkuStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSkuStatus == null) {
        break missingId;
      }

      id = R.id.iv_swipe_left;
      ImageView ivSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeLeft == null) {
        break missingId;
      }

      id = R.id.iv_swipe_right;
      ImageView ivSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeRight == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      ScrollView llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.ll_product_images;
      ConstraintLayout llProductImages = ViewBindings.findChildViewById(rootView, id);
      if (llProductImages == null) {
        break missingId;
      }

      id = R.id.tag_brand;
      ImageView tagBrand = ViewBindings.findChildViewById(rootView, id);
      if (tagBrand == null) {
        break missingId;
      }

      id = R.id.txt_assort_content;
      AppCompatTextView txtAssortContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAssortContent == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      AppCompatTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txt_demerit;
      AppCompatTextView txtDemerit = ViewBindings.findChildViewById(rootView, id);
      if (txtDemerit == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_original_name;
      AppCompatTextView txtOriginalName = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalName == null) {
        break missingId;
      }

      id = R.id.txt_piece_size;
      AppCompatTextView txtPieceSize = ViewBindings.findChildViewById(rootView, id);
      if (txtPieceSize == null) {
        break missingId;
      }

      id = R.id.txt_product_code;
      AppCompatTextView txtProductCode = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCode == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      AppCompatTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_sku_price;
      AppCompatTextView txtSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSkuPrice == null) {
        break missingId;
      }

      id = R.id.txt_sku_price_tax;
      AppCompatTextView txtSkuPriceTax = ViewBindings.findChildViewById(rootView, id);
      if (txtSkuPriceTax == null) {
        break missingId;
      }

      id = R.id.txt_spec;
      AppCompatTextView txtSpec = ViewBindings.findChildViewById(rootView, id);
      if (txtSpec == null) {
        break missingId;
      }

      id = R.id.txt_store_in_num;
      AppCompatTextView txtStoreInNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreInNum == null) {
        break missingId;
      }

      id = R.id.txt_web_pr;
      AppCompatTextView txtWebPr = ViewBindings.findChildViewById(rootView, id);
      if (txtWebPr == null) {
        break missingId;
      }

      // The last lookup; getting past it means all 26 children were found.
      id = R.id.vp_product_images;
      ViewPager2 vpProductImages = ViewBindings.findChildViewById(rootView, id);
      if (vpProductImages == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even after every lookup succeeded.
      return new FragmentSearchResultDetailBinding((ConstraintLayout) rootView, appbar, btnBackHome,
          btnNearbyShopSearch, divider, dots, iconBack, imgSkuStatus, ivSwipeLeft, ivSwipeRight,
          llContentView, llProductImages, tagBrand, txtAssortContent, txtCategoryName, txtDemerit,
          txtHeaderTitle, txtOriginalName, txtPieceSize, txtProductCode, txtProductName,
          txtSkuPrice, txtSkuPriceTax, txtSpec, txtStoreInNum, txtWebPr, vpProductImages);
    }
    // Example: with txt_spec absent, the 22 lookups before it succeed, the break leaves id as
    // R.id.txt_spec, and the message ends with that name in package:id/entry form;
    // txt_store_in_num and later are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as an unchecked NullPointerException, so bind declares no exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
