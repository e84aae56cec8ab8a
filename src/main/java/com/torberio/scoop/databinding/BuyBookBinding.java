/*
 * Binds the buy_book layout: a ScrollView root, one text view, and a nested OkCancelButtonsBinding
 * for an included group of views. bind finds the included group's root view by ID, wraps it with
 * OkCancelButtonsBinding.bind, and then finds the text view. The outer binding gives access to the
 * inner group's views through a single field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class BuyBookBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding object rather than a View; callers reach the buttons through its own fields.
   */
  @NonNull
  public final OkCancelButtonsBinding buyBookButtons;

  @NonNull
  public final TextView buyBookText;

  private BuyBookBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding buyBookButtons, @NonNull TextView buyBookText) {
    this.rootView = rootView;
    this.buyBookButtons = buyBookButtons;
    this.buyBookText = buyBookText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBookBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "buyBookButtons";
      View buyBookButtons = rootView.findViewById(R.id.buy_book_buttons);
      if (buyBookButtons == null) {
        break missingId;
      }
      // This call runs before buyBookText is checked, so any exception from the nested bind leaves
      // this method at once, and the text view is never looked up or reported.
      OkCancelButtonsBinding binding_buyBookButtons = OkCancelButtonsBinding.bind(buyBookButtons);

      missingId = "buyBookText";
      TextView buyBookText = rootView.findViewById(R.id.buy_book_text);
      if (buyBookText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException after both lookups
      // have passed.
      return new BuyBookBinding((ScrollView) rootView, binding_buyBookButtons, buyBookText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
