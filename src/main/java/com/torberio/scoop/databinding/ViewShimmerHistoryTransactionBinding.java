/*
 * Wraps the view_shimmer_history_transaction layout, whose root is a LinearLayout, and exposes no
 * child views, only the root through getRoot. Both inflate overloads end in bind, which checks for
 * a null root and then casts it.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.NullChecks;
import unnamed.ResourceIds2;

public final class ViewShimmerHistoryTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShimmerHistoryTransactionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.view_shimmer_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerHistoryTransactionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      NullChecks.throwNullPointer("rootView");
      return null;
    }

    // A root of another class throws ClassCastException. No child lookups happen, so any
    // LinearLayout root is accepted.
    return new ViewShimmerHistoryTransactionBinding((LinearLayout) rootView);
  }
}
