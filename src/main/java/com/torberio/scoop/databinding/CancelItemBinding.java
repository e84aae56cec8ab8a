/*
 * Holds the LinearLayout root of the cancel_item layout and its two text views. inflate builds the
 * tree from the layout and hands it to bind, which finds the summary first and the title second.
 * bind throws on the first of the two that is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class CancelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelItemSummary;

  @NonNull
  public final TextView cancelItemTitle;

  /**
   * Private, so each instance has passed bind's null checks and holds non-null references from one
   * view tree.
   */
  private CancelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelItemSummary,
      @NonNull TextView cancelItemTitle) {
    this.rootView = rootView;
    this.cancelItemSummary = cancelItemSummary;
    this.cancelItemTitle = cancelItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_item, parent, false);
    // attachToParent true needs a non-null parent, since the root is added here by an explicit
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    // Example: if cancel_item_title is missing, the summary lookup succeeds, missingId becomes
    // "cancelItemTitle", and the thrown message ends with that name.
    missingId: {
      missingId = "cancelItemSummary";
      TextView cancelItemSummary = rootView.findViewById(R.id.cancel_item_summary);
      if (cancelItemSummary == null) {
        break missingId;
      }

      missingId = "cancelItemTitle";
      TextView cancelItemTitle = rootView.findViewById(R.id.cancel_item_title);
      if (cancelItemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view NullPointerException.
      return new CancelItemBinding((LinearLayout) rootView, cancelItemSummary, cancelItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
