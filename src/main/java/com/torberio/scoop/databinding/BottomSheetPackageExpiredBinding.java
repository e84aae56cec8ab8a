/*
 * Gives typed access to a continue button, a close icon, a title, a description and one further
 * view of the layout ResourceIds2.bottom_sheet_package_expired, whose root must be a
 * ConstraintLayout. inflate builds the tree from the resource and passes its root to bind. bind
 * fetches the five children by id in declaration order and constructs the binding only when every
 * lookup has returned a view.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class BottomSheetPackageExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExpiredDescription;

  @NonNull
  public final TextView tvExpiredTitle;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind with all five children found.
   */
  private BottomSheetPackageExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView ivClose,
      @NonNull TextView tvExpiredDescription, @NonNull TextView tvExpiredTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.tvExpiredDescription = tvExpiredDescription;
    this.tvExpiredTitle = tvExpiredTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPackageExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPackageExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, so bind receives the right tree. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds2.bottom_sheet_package_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPackageExpiredBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report below.
    int id;
    // The error path reads id, and each lookup overwrites it first. For example, if btnContinue
    // and ivClose are both found but tvExpiredDescription is not, id holds
    // ViewIds.tvExpiredDescription when the break happens.
    missingId: {
      // findChildViewById returns null when no child carries the id. A child of the wrong class
      // under the id throws ClassCastException on assignment instead.
      id = ViewIds.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tvExpiredDescription;
      TextView tvExpiredDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDescription == null) {
        break missingId;
      }

      id = ViewIds.tvExpiredTitle;
      TextView tvExpiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new BottomSheetPackageExpiredBinding((ConstraintLayout) rootView, btnContinue, ivClose,
          tvExpiredDescription, tvExpiredTitle, view);
    }
    // Logs the missing resource name and throws instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
