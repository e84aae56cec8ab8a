/*
 * Binds the item_pending_transaction_child layout, a LinearLayout root holding a name text and a
 * price text. inflate creates the views and hands the root to bind, which looks up the name first
 * and the price second. It returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing field.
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

public final class ItemPendingTransactionChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPendingDetailName;

  @NonNull
  public final TextView txtPendingDetailPrice;

  private ItemPendingTransactionChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPendingDetailName, @NonNull TextView txtPendingDetailPrice) {
    this.rootView = rootView;
    this.txtPendingDetailName = txtPendingDetailName;
    this.txtPendingDetailPrice = txtPendingDetailPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingTransactionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingTransactionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets it supply layout parameters, and adding the
    // view is done separately, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_pending_transaction_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingTransactionChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "txtPendingDetailName";
      TextView txtPendingDetailName = rootView.findViewById(R.id.txt_pending_detail_name);
      if (txtPendingDetailName == null) {
        break missingId;
      }

      missingId = "txtPendingDetailPrice";
      TextView txtPendingDetailPrice = rootView.findViewById(R.id.txt_pending_detail_price);
      if (txtPendingDetailPrice == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new ItemPendingTransactionChildBinding((LinearLayout) rootView, txtPendingDetailName,
          txtPendingDetailPrice);
    }
    // If both views are missing, only txtPendingDetailName is reported, because the block exits at
    // the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
