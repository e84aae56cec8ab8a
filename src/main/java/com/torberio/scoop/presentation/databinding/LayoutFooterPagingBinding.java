/*
 * Binds a layout_footer_paging layout: a LinearLayout root holding a retry Button, a Lottie
 * loading animation and a Material error text view. bind resolves the three children by id in
 * order and either builds the binding or throws naming the first missing id; the inflate overloads
 * only create the layout and delegate to bind.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFooterPagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final MaterialTextView tvErrorMessage;

  private LayoutFooterPagingBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LottieAnimationView loadingView, @NonNull MaterialTextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.loadingView = loadingView;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root, not the parent, reaches bind; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_footer_paging, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterPagingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRetry;
      // The result is typed by the assignment, so a view with this id of an incompatible type
      // would fail with ClassCastException rather than reach the null check.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      // The error text is looked up last; if only tvErrorMessage is absent, the exception names it
      // after btnRetry and loadingView were found.
      MaterialTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new LayoutFooterPagingBinding((LinearLayout) rootView, btnRetry, loadingView,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
