/*
 * Gives typed access to the four TextViews of the layout_payment_progress_indicator layout and to
 * its LinearLayout root. Both inflate overloads lead to bind. bind looks up each child by ID in a
 * fixed order and builds the binding only after all four are found. The first view that is missing
 * stops the lookup with a NullPointerException that names its field. The fields are final, so a
 * binding keeps the same views for its whole lifetime.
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

public final class LayoutPaymentProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSetupNo1;

  @NonNull
  public final TextView txtSetupNo2;

  @NonNull
  public final TextView txtSetupNo3;

  @NonNull
  public final TextView txtSetupNo4;

  private LayoutPaymentProgressIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSetupNo1, @NonNull TextView txtSetupNo2, @NonNull TextView txtSetupNo3,
      @NonNull TextView txtSetupNo4) {
    this.rootView = rootView;
    this.txtSetupNo1 = txtSetupNo1;
    this.txtSetupNo2 = txtSetupNo2;
    this.txtSetupNo3 = txtSetupNo3;
    this.txtSetupNo4 = txtSetupNo4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so a parent only supplies layout params here; attaching
    // is done by addView below. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentProgressIndicatorBinding bind(@NonNull View rootView) {
    // id and name are set before each lookup. After a break, name therefore still holds the field
    // of the first missing view, for example "txtSetupNo3" when only the third lookup fails.
    int id;
    String name;
    missingId: {
      id = R.id.txt_setup_no_1;
      name = "txtSetupNo1";
      TextView txtSetupNo1 = (TextView) rootView.findViewById(id);
      if (txtSetupNo1 == null) {
        break missingId;
      }

      id = R.id.txt_setup_no_2;
      name = "txtSetupNo2";
      TextView txtSetupNo2 = (TextView) rootView.findViewById(id);
      if (txtSetupNo2 == null) {
        break missingId;
      }

      id = R.id.txt_setup_no_3;
      name = "txtSetupNo3";
      TextView txtSetupNo3 = (TextView) rootView.findViewById(id);
      if (txtSetupNo3 == null) {
        break missingId;
      }

      id = R.id.txt_setup_no_4;
      name = "txtSetupNo4";
      TextView txtSetupNo4 = (TextView) rootView.findViewById(id);
      if (txtSetupNo4 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutPaymentProgressIndicatorBinding((LinearLayout) rootView, txtSetupNo1,
          txtSetupNo2, txtSetupNo3, txtSetupNo4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
