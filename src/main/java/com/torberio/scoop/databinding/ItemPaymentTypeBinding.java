/*
 * Holds direct references to the logo image, radio button and name text of the item_payment_type
 * layout, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which finds each child by ID in a fixed order and only then calls the private constructor, so
 * every instance has all three views set. The root must be a LinearLayout, since bind casts it,
 * and any missing child stops binding with a NullPointerException naming that field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPaymentLogo;

  @NonNull
  public final RadioButton radioBtnPayment;

  @NonNull
  public final TextView txtPaymentName;

  private ItemPaymentTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPaymentLogo,
      @NonNull RadioButton radioBtnPayment, @NonNull TextView txtPaymentName) {
    this.rootView = rootView;
    this.imgPaymentLogo = imgPaymentLogo;
    this.radioBtnPayment = radioBtnPayment;
    this.txtPaymentName = txtPaymentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters and
    // attaching stays optional; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "imgPaymentLogo";
      ImageView imgPaymentLogo = rootView.findViewById(R.id.img_payment_logo);
      if (imgPaymentLogo == null) {
        break missingId;
      }

      missingId = "radioBtnPayment";
      RadioButton radioBtnPayment = rootView.findViewById(R.id.radio_btn_payment);
      if (radioBtnPayment == null) {
        break missingId;
      }

      missingId = "txtPaymentName";
      TextView txtPaymentName = rootView.findViewById(R.id.txt_payment_name);
      if (txtPaymentName == null) {
        break missingId;
      }

      return new ItemPaymentTypeBinding((LinearLayout) rootView, imgPaymentLogo, radioBtnPayment,
          txtPaymentName);
    }
    // Example: if radio_btn_payment is absent, the logo lookup succeeds, missingId was last set to
    // radioBtnPayment, and the message ends with that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
