/*
 * Binds the code-reader fragment layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the description text, the camera
 * preview and the toolbar by id, and builds the holder only when all three exist. The holder keeps
 * the root private and exposes the three children as final public fields, so callers read views
 * through it instead of searching by id again.
 */
package com.seldedex.ma2.code_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.code_reader.R;

public final class FragmentNautilusCodeReaderBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nautilusCodeReaderDescription;

  @NonNull
  public final PreviewView nautilusCodeReaderDetector;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentNautilusCodeReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nautilusCodeReaderDescription,
      @NonNull PreviewView nautilusCodeReaderDetector, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nautilusCodeReaderDescription = nautilusCodeReaderDescription;
    this.nautilusCodeReaderDetector = nautilusCodeReaderDetector;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusCodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater takes no layout params from a container, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusCodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params and
    // attaching is done below. When attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_nautilus_code_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusCodeReaderBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view if a lookup fails.
    int id;
    // Each null lookup breaks to the throw below, so only the first missing view in this order is
    // reported; a layout lacking both the detector and the toolbar reports the detector id.
    missingId: {
      id = R.id.nautilus_code_reader_description;
      AppCompatTextView nautilusCodeReaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (nautilusCodeReaderDescription == null) {
        break missingId;
      }

      id = R.id.nautilus_code_reader_detector;
      PreviewView nautilusCodeReaderDetector = ViewBindings.findChildViewById(rootView, id);
      if (nautilusCodeReaderDetector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNautilusCodeReaderBinding((ConstraintLayout) rootView,
          nautilusCodeReaderDescription, nautilusCodeReaderDetector, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
