/*
 * Holds typed references to the views of the activity_user_attribute layout, so callers reach them
 * as fields instead of calling findViewById each time. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up twelve child views by id in a fixed order and builds the object
 * only when all of them are found; otherwise it throws, so a returned binding never holds a null
 * view. The root is cast to RelativeLayout, so the layout's top element must be one.
 */
package com.seldedex.ma2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.R;

public final class ActivityUserAttributeBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose RelativeLayout return type narrows the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout editUserInfoContainer;

  @NonNull
  public final MaterialButton registrationButton;

  @NonNull
  public final AppCompatTextView skipButton;

  /**
   * spinnerBirthMonth, spinnerBirthYear and userGenderSpinnerGroup share one type and each comes
   * from its own id lookup, so exchanging their ids in the layout would exchange them here without
   * any error.
   */
  @NonNull
  public final AppCompatSpinner spinnerBirthMonth;

  @NonNull
  public final AppCompatSpinner spinnerBirthYear;

  @NonNull
  public final ScrollView textContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final AppCompatSpinner userGenderSpinnerGroup;

  @NonNull
  public final AppCompatEditText userPostcodeGroup;

  private ActivityUserAttributeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonWrapper, @NonNull View divider,
      @NonNull LinearLayout editUserInfoContainer, @NonNull MaterialButton registrationButton,
      @NonNull AppCompatTextView skipButton, @NonNull AppCompatSpinner spinnerBirthMonth,
      @NonNull AppCompatSpinner spinnerBirthYear, @NonNull ScrollView textContainer,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtHeaderTitle,
      @NonNull AppCompatSpinner userGenderSpinnerGroup,
      @NonNull AppCompatEditText userPostcodeGroup) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.divider = divider;
    this.editUserInfoContainer = editUserInfoContainer;
    this.registrationButton = registrationButton;
    this.skipButton = skipButton;
    this.spinnerBirthMonth = spinnerBirthMonth;
    this.spinnerBirthYear = spinnerBirthYear;
    this.textContainer = textContainer;
    this.toolbar = toolbar;
    this.txtHeaderTitle = txtHeaderTitle;
    this.userGenderSpinnerGroup = userGenderSpinnerGroup;
    this.userPostcodeGroup = userPostcodeGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes are not applied until the root is added somewhere.
   */
  @NonNull
  public static ActivityUserAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the inflated layout and not parent;
    // parent, when given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_user_attribute, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityUserAttributeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of this block, so with several views absent only the earliest is
    // reported; if both divider and toolbar are missing, the message names divider.
    missingId: {
      id = R.id.button_wrapper;
      // findChildViewById searches below rootView, so a matching id on the root alone is not
      // found.
      LinearLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_user_info_container;
      LinearLayout editUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (editUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.registration_button;
      MaterialButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.spinner_birth_month;
      AppCompatSpinner spinnerBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBirthMonth == null) {
        break missingId;
      }

      id = R.id.spinner_birth_year;
      AppCompatSpinner spinnerBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBirthYear == null) {
        break missingId;
      }

      id = R.id.text_container;
      ScrollView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.user_gender_spinner_group;
      AppCompatSpinner userGenderSpinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGenderSpinnerGroup == null) {
        break missingId;
      }

      id = R.id.user_postcode_group;
      AppCompatEditText userPostcodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (userPostcodeGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top element is not a RelativeLayout, even
      // after all twelve children were found.
      return new ActivityUserAttributeBinding((RelativeLayout) rootView, buttonWrapper, divider,
          editUserInfoContainer, registrationButton, skipButton, spinnerBirthMonth, spinnerBirthYear,
          textContainer, toolbar, txtHeaderTitle, userGenderSpinnerGroup, userPostcodeGroup);
    }
    // Reports the resource name instead of the raw int, for example
    // "com.seldedex.ma2:id/toolbar" when the toolbar lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because a full pass returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
