/*
 * Wraps the view_shimmer_chip layout, whose root is a Material ChipGroup and the only reference
 * kept. bind casts the root without looking up any children, and both inflate overloads end there.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerChipBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  private ViewShimmerChipBinding(@NonNull ChipGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root to parent afterwards, and bind
    // gets the ChipGroup either way.
    View root = inflater.inflate(ResourceIds2.view_shimmer_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.report("rootView");
      return null;
    }

    // The cast requires the root to be a ChipGroup, otherwise ClassCastException is thrown. The
    // chips inside are not bound to fields.
    return new ViewShimmerChipBinding((ChipGroup) rootView);
  }
}
