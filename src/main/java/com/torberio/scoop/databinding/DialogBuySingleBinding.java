/*
 * Binds the dialog_buy_single layout: a LinearLayout root with a button, a plain view and two text
 * views. bind checks them in the order button, line, buy type, price, and stops at the first one
 * that is absent. When all four are found, it wraps them in a binding whose fields are final.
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
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class DialogBuySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * Typed as a plain View, so any widget under the line ID is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtBuyType;

  @NonNull
  public final TextView txtPrice;

  private DialogBuySingleBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull View line, @NonNull TextView txtBuyType, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.line = line;
    this.txtBuyType = txtBuyType;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameter type without
    // attaching it; that is done by addView only when requested.
    View root = inflater.inflate(R.layout.dialog_buy_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuySingleBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    // Example: if txt_price is the only absent view, three lookups succeed, missingId stays
    // "txtPrice", and the message reads "Missing required view with ID: txtPrice".
    missingId: {
      missingId = "btnBuy";
      Button btnBuy = rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "txtBuyType";
      TextView txtBuyType = rootView.findViewById(R.id.txt_buy_type);
      if (txtBuyType == null) {
        break missingId;
      }

      missingId = "txtPrice";
      TextView txtPrice = rootView.findViewById(R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here after all
      // four children have been found.
      return new DialogBuySingleBinding((LinearLayout) rootView, btnBuy, line, txtBuyType,
          txtPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
