/*
 * Binds the layout_payment_radio layout to typed fields: a logo ImageView, a RadioButton and a
 * name TextView under a ConstraintLayout root. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then call bind. bind checks the three children
 * in declaration order and fails fast on the first one that is absent. The failure is a
 * NullPointerException whose message carries that view's field name.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class LayoutPaymentRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPaymentLogo;

  @NonNull
  public final RadioButton radioPaymentMethod;

  @NonNull
  public final TextView textViewPaymentName;

  private LayoutPaymentRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPaymentLogo, @NonNull RadioButton radioPaymentMethod,
      @NonNull TextView textViewPaymentName) {
    this.rootView = rootView;
    this.imgPaymentLogo = imgPaymentLogo;
    this.radioPaymentMethod = radioPaymentMethod;
    this.textViewPaymentName = textViewPaymentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so that a parent is used for layout params even
    // when it is not attached to. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_payment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRadioBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Each break leaves name set to the view that was just looked up, and the throw after the
    // block uses it.
    missingId: {
      id = R.id.img_payment_logo;
      name = "imgPaymentLogo";
      ImageView imgPaymentLogo = (ImageView) rootView.findViewById(id);
      if (imgPaymentLogo == null) {
        break missingId;
      }

      id = R.id.radio_payment_method;
      name = "radioPaymentMethod";
      // The cast is checked only at runtime: a view with this ID that is not a RadioButton throws
      // ClassCastException, not the missing-view error.
      RadioButton radioPaymentMethod = (RadioButton) rootView.findViewById(id);
      if (radioPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_view_payment_name;
      name = "textViewPaymentName";
      TextView textViewPaymentName = (TextView) rootView.findViewById(id);
      if (textViewPaymentName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type.
      return new LayoutPaymentRadioBinding((ConstraintLayout) rootView, imgPaymentLogo,
          radioPaymentMethod, textViewPaymentName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
