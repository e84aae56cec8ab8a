/*
 * Binds ResourceIds2.view_instagram_choice_2: inflate reads the layout and hands its root to bind,
 * which looks up one ImageView by id. When it is missing, its resource name goes to Logger5.report
 * and a NullPointerException is thrown; otherwise the root is cast to RelativeLayout and wrapped.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Binding for ResourceIds2.view_instagram_choice_2: a RelativeLayout root with one required
 * ImageView, ivBlurred.
 */
public final class ViewInstagramChoice2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlurred;

  private ViewInstagramChoice2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBlurred) {
    this.rootView = rootView;
    this.ivBlurred = ivBlurred;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstagramChoice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstagramChoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; parent, if given, only
    // provides layout params.
    View root = inflater.inflate(ResourceIds2.view_instagram_choice_2, parent, false);
    // A null parent with attachToParent true fails at addView, and a later failure in bind leaves
    // the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstagramChoice2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_blurred;
      // A view with the iv_blurred id that is not an ImageView throws ClassCastException on this
      // assignment rather than reaching the missing-view report.
      ImageView ivBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurred == null) {
        break missingId;
      }

      return new ViewInstagramChoice2Binding((RelativeLayout) rootView, ivBlurred);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
