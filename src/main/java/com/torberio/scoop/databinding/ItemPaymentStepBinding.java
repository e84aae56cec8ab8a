/*
 * Wraps the item_payment_step layout, whose root is a TextView, in an immutable holder. inflate
 * expands the layout and passes the root to bind. bind finds the view with ID txt_payment_step and
 * returns the holder, or throws if that view is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemPaymentStepBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtPaymentStep;

  private ItemPaymentStepBinding(@NonNull TextView rootView,
      @NonNull TextView txtPaymentStep) {
    this.rootView = rootView;
    this.txtPaymentStep = txtPaymentStep;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked, so bind gets the layout's
    // TextView root rather than the parent.
    View root = inflater.inflate(R.layout.item_payment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentStepBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the labeled block only ever reports "txtPaymentStep" in its exception
    // message.
    missingId: {
      missingId = "txtPaymentStep";
      TextView txtPaymentStep = rootView.findViewById(R.id.txt_payment_step);
      if (txtPaymentStep == null) {
        break missingId;
      }

      // The root is cast to TextView. If the root itself has the txt_payment_step ID, both fields
      // hold the same view.
      return new ItemPaymentStepBinding((TextView) rootView, txtPaymentStep);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
