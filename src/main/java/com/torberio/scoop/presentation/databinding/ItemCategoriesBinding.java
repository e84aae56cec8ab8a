/*
 * Binds the item_categories layout, whose root is a single MaterialRadioButton with no named
 * children. The binding holds only that root. Both inflate overloads create the root and wrap it
 * through bind, which checks for null and casts.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.presentation.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  private ItemCategoriesBinding(@NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the button gets no layout params from a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false; addView below does the attaching, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    // Explicit check, because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a MaterialRadioButton.
    return new ItemCategoriesBinding((MaterialRadioButton) rootView);
  }
}
