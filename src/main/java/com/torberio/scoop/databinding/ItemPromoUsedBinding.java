/*
 * Pairs a promo name text with a promo value text from the item_promo_used layout, under a
 * ConstraintLayout root. inflate builds the views, and bind looks up the name, then the value,
 * returning a binding only when both are present. The first absent one ends bind with a
 * NullPointerException naming its field.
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

import com.torberio.scoop.R;

public final class ItemPromoUsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtPromoName;

  @NonNull
  public final TextView txtPromoValue;

  private ItemPromoUsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtPromoName, @NonNull TextView txtPromoValue) {
    this.rootView = rootView;
    this.txtPromoName = txtPromoName;
    this.txtPromoValue = txtPromoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout parameters from parent here; attaching, if requested, happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_promo_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoUsedBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "txtPromoName";
      TextView txtPromoName = rootView.findViewById(R.id.txt_promo_name);
      if (txtPromoName == null) {
        break missingId;
      }

      missingId = "txtPromoValue";
      TextView txtPromoValue = rootView.findViewById(R.id.txt_promo_value);
      if (txtPromoValue == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to layouts whose root is that class.
      return new ItemPromoUsedBinding((ConstraintLayout) rootView, txtPromoName, txtPromoValue);
    }
    // For example, a layout lacking txt_promo_value yields a message ending in txtPromoValue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
