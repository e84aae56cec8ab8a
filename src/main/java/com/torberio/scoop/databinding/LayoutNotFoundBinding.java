/*
 * Binds a not-found layout whose ConstraintLayout root holds a guideline, an image and a title
 * text view. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * three children by id and wraps them with the root, or throws a NullPointerException naming the
 * first child it could not find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

public final class LayoutNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView ivNotFound;

  @NonNull
  public final TextView tvTitleNotFound;

  private LayoutNotFoundBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline guidelineHorizontal, @NonNull final ImageView ivNotFound,
      @NonNull final TextView tvTitleNotFound) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.ivNotFound = ivNotFound;
    this.tvTitleNotFound = tvTitleNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotFoundBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotFoundBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only shapes layout parameters, and the
    // flag alone decides whether addView runs. Passing true with a null parent fails at addView.
    final View root = inflater.inflate(ResourceIds2.layout_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotFoundBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing child for
    // the message below.
    int id;
    missingId: {
      // Lookups run guideline, then image, then title, so when several are absent only the
      // earliest in this order is reported.
      id = ViewIds.guidelineHorizontal;
      final Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = ViewIds.ivNotFound;
      final ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = ViewIds.tvTitleNotFound;
      final TextView tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of another type throws
      // ClassCastException only after every child was found.
      return new LayoutNotFoundBinding((ConstraintLayout) rootView, guidelineHorizontal, ivNotFound,
          tvTitleNotFound);
    }
    // The numeric id is expanded to its package:type/entry name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
