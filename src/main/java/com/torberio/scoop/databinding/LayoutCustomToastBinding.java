/*
 * Builds typed references to a toast layout whose root is a RelativeLayout holding a CardView and
 * a TextView. Both inflate overloads load the layout and end in bind, and callers that already
 * hold the view can call bind directly. bind resolves each child by id and either returns a
 * complete binding or throws a NullPointerException naming the first child it could not find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customToastContainer;

  @NonNull
  public final CardView cvToast;

  @NonNull
  public final TextView tvToastMessage;

  private LayoutCustomToastBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout customToastContainer, @NonNull final CardView cvToast,
      @NonNull final TextView tvToastMessage) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.cvToast = cvToast;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here, because the inflater is always told not to
    // attach; the caller's flag decides attachment below. A true flag with a null parent fails at
    // addView.
    final View root = inflater.inflate(ResourceIds2.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull final View rootView) {
    // Each lookup writes its id here first, so after a break this still holds the id of the child
    // that was missing.
    int id;
    missingId: {
      // The container is the root view itself, cast rather than looked up, so a root that is not a
      // RelativeLayout throws ClassCastException before any child is searched.
      final RelativeLayout customToastContainer = (RelativeLayout) rootView;

      id = ViewIds.cvToast;
      final CardView cvToast = ViewBindings.findChildViewById(rootView, id);
      if (cvToast == null) {
        break missingId;
      }

      id = ViewIds.tv_toast_message;
      final TextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMessage == null) {
        break missingId;
      }

      return new LayoutCustomToastBinding((RelativeLayout) rootView, customToastContainer, cvToast,
          tvToastMessage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // message view is reported by the entry name tv_toast_message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
