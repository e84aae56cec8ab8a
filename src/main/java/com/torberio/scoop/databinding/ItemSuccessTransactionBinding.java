/*
 * Binds the container and five text views of the item_success_transaction layout: date, item name,
 * payment method, price and transaction code. inflate creates the view tree, optionally attaches
 * it and delegates to bind, which resolves the six children in a fixed order. The first lookup
 * that returns null stops the chain, and bind throws with that field's name. No values are written
 * to the views here.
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

public final class ItemSuccessTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById on the root, which also checks the root itself, so if the root carries
   * the root_container ID this field and getRoot refer to the same view.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTransactionCode;

  private ItemSuccessTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull TextView txtDate,
      @NonNull TextView txtItemName, @NonNull TextView txtPaymentMethod,
      @NonNull TextView txtPrice, @NonNull TextView txtTransactionCode) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.txtDate = txtDate;
    this.txtItemName = txtItemName;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPrice = txtPrice;
    this.txtTransactionCode = txtTransactionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below is the only attachment,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_success_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessTransactionBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Lookups run in field order, so when both txt_date and txt_price are absent the message names
    // txtDate.
    missingId: {
      missingId = "rootContainer";
      LinearLayout rootContainer = rootView.findViewById(R.id.root_container);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "txtDate";
      TextView txtDate = rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      missingId = "txtItemName";
      TextView txtItemName = rootView.findViewById(R.id.txt_item_name);
      if (txtItemName == null) {
        break missingId;
      }

      missingId = "txtPaymentMethod";
      TextView txtPaymentMethod = rootView.findViewById(R.id.txt_payment_method);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      missingId = "txtPrice";
      TextView txtPrice = rootView.findViewById(R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      missingId = "txtTransactionCode";
      TextView txtTransactionCode = rootView.findViewById(R.id.txt_transaction_code);
      if (txtTransactionCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's root type; any other type
      // throws ClassCastException.
      return new ItemSuccessTransactionBinding((LinearLayout) rootView, rootContainer, txtDate,
          txtItemName, txtPaymentMethod, txtPrice, txtTransactionCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
