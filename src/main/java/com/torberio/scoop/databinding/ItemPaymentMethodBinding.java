/*
 * Wraps the item_payment_method layout, whose root is itself a TextView, in an immutable holder.
 * inflate expands the layout and passes the root to bind, which looks up R.id.view_catalog_name
 * and exposes the result as txtPaymentMethod. If the lookup finds nothing, bind throws.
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

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtPaymentMethod;

  private ItemPaymentMethodBinding(@NonNull TextView rootView,
      @NonNull TextView txtPaymentMethod) {
    this.rootView = rootView;
    this.txtPaymentMethod = txtPaymentMethod;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked, so bind receives the
    // TextView root itself.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // The field txtPaymentMethod is looked up under R.id.view_catalog_name. The error message
    // names the field, not that ID.
    TextView txtPaymentMethod = rootView.findViewById(R.id.view_catalog_name);
    if (txtPaymentMethod == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("txtPaymentMethod"));
    }

    // If the root itself carries the ID, findViewById returns the root, and both fields then hold
    // the same TextView.
    return new ItemPaymentMethodBinding((TextView) rootView,
        txtPaymentMethod);
  }
}
