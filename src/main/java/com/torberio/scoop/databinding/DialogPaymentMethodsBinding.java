/*
 * Wraps the dialog_payment_methods layout, a ScrollView whose one required child is the
 * MyRadioGroup exposed as radioGroup. inflate builds the tree, and bind finds that group by ID,
 * returning a binding or throwing if it is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.customview.MyRadioGroup;

public final class DialogPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyRadioGroup radioGroup;

  private DialogPaymentMethodsBinding(@NonNull ScrollView rootView,
      @NonNull MyRadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ScrollView itself rather than a parent.
    View root = inflater.inflate(R.layout.dialog_payment_methods, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "radioGroup";
      // The assignment infers MyRadioGroup, so a view of another class under radio_group throws
      // ClassCastException instead of taking the null branch.
      MyRadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new DialogPaymentMethodsBinding((ScrollView) rootView, radioGroup);
    }
    // Reached only when radio_group is absent, giving "Missing required view with ID: radioGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
