/*
 * Gives typed access to the dialog_order_detail layout. It holds a promo-code input, bound both as
 * TextInputLayout and as TextInputEditText, and five TextViews (txtItemName, txtItemPrice,
 * txtPaymentMethod, txtScoopId, txtTotalPrice). The inflate overloads build the LinearLayout tree
 * and hand its root to bind. bind resolves the seven children in alphabetical field order and
 * either returns a binding or throws, naming the first missing one.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutPromoCode;

  @NonNull
  public final TextInputEditText inputPromoCode;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemPrice;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtScoopId;

  @NonNull
  public final TextView txtTotalPrice;

  /**
   * Private; bind passes only views it has confirmed are non-null.
   */
  private DialogOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayoutPromoCode,
      @NonNull TextInputEditText inputPromoCode, @NonNull TextView txtItemName,
      @NonNull TextView txtItemPrice, @NonNull TextView txtPaymentMethod,
      @NonNull TextView txtScoopId, @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.inputLayoutPromoCode = inputLayoutPromoCode;
    this.inputPromoCode = inputPromoCode;
    this.txtItemName = txtItemName;
    this.txtItemPrice = txtItemPrice;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtScoopId = txtScoopId;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, not the parent; attaching, if
    // requested, is done next.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    // With a null parent this addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "inputLayoutPromoCode";
      // Here the IDs match the field names exactly, so the name in an error message is also the
      // XML ID to search for.
      TextInputLayout inputLayoutPromoCode = rootView.findViewById(R.id.inputLayoutPromoCode);
      if (inputLayoutPromoCode == null) {
        break missingId;
      }

      missingId = "inputPromoCode";
      TextInputEditText inputPromoCode = rootView.findViewById(R.id.inputPromoCode);
      if (inputPromoCode == null) {
        break missingId;
      }

      missingId = "txtItemName";
      TextView txtItemName = rootView.findViewById(R.id.txtItemName);
      if (txtItemName == null) {
        break missingId;
      }

      missingId = "txtItemPrice";
      TextView txtItemPrice = rootView.findViewById(R.id.txtItemPrice);
      if (txtItemPrice == null) {
        break missingId;
      }

      missingId = "txtPaymentMethod";
      TextView txtPaymentMethod = rootView.findViewById(R.id.txtPaymentMethod);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      missingId = "txtScoopId";
      TextView txtScoopId = rootView.findViewById(R.id.txtScoopId);
      if (txtScoopId == null) {
        break missingId;
      }

      missingId = "txtTotalPrice";
      TextView txtTotalPrice = rootView.findViewById(R.id.txtTotalPrice);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // Reached only when all seven views exist; throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogOrderDetailBinding((LinearLayout) rootView, inputLayoutPromoCode,
          inputPromoCode, txtItemName, txtItemPrice, txtPaymentMethod, txtScoopId, txtTotalPrice);
    }
    // For example, a layout without txtPaymentMethod reports "Missing required view with ID:
    // txtPaymentMethod", and txtScoopId and txtTotalPrice are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
