/*
 * Gives typed access to a button, a title, a description and one further view of the layout
 * ResourceIds2.bottom_sheet_error_with_action, whose root must be a LinearLayout. inflate inflates
 * the resource, optionally attaches it, and then calls bind. bind resolves the four children by id
 * in a fixed order and breaks out at the first miss. Because the constructor is private, only
 * fully resolved bindings exist.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class BottomSheetErrorWithActionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Typed as plain View, so the view under this id can be of any class.
   */
  @NonNull
  public final View view;

  private BottomSheetErrorWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAction, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(ResourceIds2.bottom_sheet_error_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorWithActionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report below.
    int id;
    // id is updated before each lookup, so the error path names the first view that is missing.
    missingId: {
      id = ViewIds.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ViewIds.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException after all
      // lookups have passed.
      return new BottomSheetErrorWithActionBinding((LinearLayout) rootView, btnAction,
          tvErrorDescription, tvErrorTitle, view);
    }
    // Reached only when a lookup failed. It logs that view's resource name and throws, so
    // callers never receive null.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
