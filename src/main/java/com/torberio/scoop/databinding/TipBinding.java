/*
 * Binds the tip layout: a scrolling root holding a text view, a checkbox and an included ok/cancel
 * button row. bind resolves the included row first and wraps it in its own OkCancelButtonsBinding,
 * then finds the checkbox and the text. The row's buttons are therefore reached through tipButtons
 * rather than as fields of this class.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class TipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OkCancelButtonsBinding tipButtons;

  @NonNull
  public final CheckBox tipCheckbox;

  @NonNull
  public final TextView tipText;

  private TipBinding(@NonNull ScrollView rootView, @NonNull OkCancelButtonsBinding tipButtons,
      @NonNull CheckBox tipCheckbox, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipButtons = tipButtons;
    this.tipCheckbox = tipCheckbox;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tipButtons";
      // The include is found by the tip_buttons id and typed as View, because its binding is what
      // gets stored, not the view.
      View tipButtons = rootView.findViewById(R.id.tip_buttons);
      if (tipButtons == null) {
        break missingId;
      }
      // Any missing view inside the included row makes OkCancelButtonsBinding.bind throw before
      // the checkbox and text are checked.
      OkCancelButtonsBinding binding_tipButtons = OkCancelButtonsBinding.bind(tipButtons);

      missingId = "tipCheckbox";
      CheckBox tipCheckbox = rootView.findViewById(R.id.tip_checkbox);
      if (tipCheckbox == null) {
        break missingId;
      }

      missingId = "tipText";
      TextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView.
      return new TipBinding((ScrollView) rootView, binding_tipButtons, tipCheckbox, tipText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
