/*
 * Wraps the inflated rational-permission bottom sheet and gives typed, non-null access to its
 * ConstraintLayout root, two dividers, three text views and one plain view. Instances come only
 * from bind, and both inflate overloads end there. bind looks up each required child by resource
 * id and throws if any is absent, so a returned binding never holds a null field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.divider.MaterialDivider;

/**
 * A view binding for the {@code bottom_sheet_rational_permission.xml} layout file.
 */
public final class BottomSheetRationalPermissionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the view it is given, so that view must
   * really be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpenSetting;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller, and it passes only lookups it has already checked for
   * null.
   */
  private BottomSheetRationalPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull TextView textView1, @NonNull TextView tvCancel, @NonNull TextView tvOpenSetting,
      @NonNull View view) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvOpenSetting = tvOpenSetting;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRationalPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRationalPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params. The explicit
    // addView below does the attaching, and it runs before bind, so a failing bind leaves the root
    // already added to the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_rational_permission, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRationalPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Checks run in field order. If both divider2 and view are missing, the break at divider2
    // fires first and only divider2 is reported.
    missingId: {
      id = R.id.divider1;
      // The lookup is typed by the local variable, so a view of another class carrying this id
      // fails with a ClassCastException rather than reaching the null check.
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOpenSetting;
      TextView tvOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSetting == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new BottomSheetRationalPermissionBinding((ConstraintLayout) rootView, divider1,
          divider2, textView1, tvCancel, tvOpenSetting, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
