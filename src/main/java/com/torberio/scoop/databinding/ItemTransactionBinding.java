/*
 * Collects the views of the item_transaction layout: a warning image, a container and four text
 * views for date, item name, price and transaction code. bind looks up the six children in
 * declaration order and returns a binding only if all are present; otherwise it throws with the
 * first missing field's name. inflate just creates the tree, optionally adds it to a parent and
 * calls bind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only stored here; nothing in this binding changes its visibility or image.
   */
  @NonNull
  public final ImageView imgPurchaseWarning;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTransactionCode;

  private ItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPurchaseWarning, @NonNull LinearLayout rootContainer,
      @NonNull TextView txtDate, @NonNull TextView txtItemName, @NonNull TextView txtPrice,
      @NonNull TextView txtTransactionCode) {
    this.rootView = rootView;
    this.imgPurchaseWarning = imgPurchaseWarning;
    this.rootContainer = rootContainer;
    this.txtDate = txtDate;
    this.txtItemName = txtItemName;
    this.txtPrice = txtPrice;
    this.txtTransactionCode = txtTransactionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call rather than by the inflater, so the root is added
    // once; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // The labelled block turns every null result into a jump to the throw below, skipping the
    // remaining lookups. missingId is set before each lookup, so the message names the one that
    // failed.
    missingId: {
      missingId = "imgPurchaseWarning";
      ImageView imgPurchaseWarning = rootView.findViewById(R.id.img_purchase_warning);
      if (imgPurchaseWarning == null) {
        break missingId;
      }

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

      // The cast to LinearLayout fails with ClassCastException if a view of another type is passed
      // to bind.
      return new ItemTransactionBinding((LinearLayout) rootView, imgPurchaseWarning, rootContainer,
          txtDate, txtItemName, txtPrice, txtTransactionCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
