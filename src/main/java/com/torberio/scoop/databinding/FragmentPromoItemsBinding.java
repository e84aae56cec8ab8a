/*
 * Binds the promo-items layout, a ConstraintLayout root that contains a nested empty-state
 * binding, a progress bar and a RecyclerView. inflate creates the view tree and hands it to bind,
 * which looks up each view by id in a fixed order. The first id that is not found stops the lookup
 * and becomes the message of a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class FragmentPromoItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyPromoBinding layoutEmptyPromo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPromoItems;

  private FragmentPromoItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyPromoBinding layoutEmptyPromo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPromoItems) {
    this.rootView = rootView;
    this.layoutEmptyPromo = layoutEmptyPromo;
    this.progressBar = progressBar;
    this.rvPromoItems = rvPromoItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_promo_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoItemsBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before searching, so breaking out of the labelled block leaves
    // the name of the first view that was not found.
    missingId: {
      missingId = "layoutEmptyPromo";
      View layoutEmptyPromo = rootView.findViewById(R.id.layoutEmptyPromo);
      if (layoutEmptyPromo == null) {
        break missingId;
      }
      // The empty-promo view is wrapped in its own binding before the remaining lookups run.
      LayoutEmptyPromoBinding binding_layoutEmptyPromo = LayoutEmptyPromoBinding.bind(layoutEmptyPromo);

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rvPromoItems";
      RecyclerView rvPromoItems = rootView.findViewById(R.id.rvPromoItems);
      if (rvPromoItems == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new FragmentPromoItemsBinding((ConstraintLayout) rootView, binding_layoutEmptyPromo,
          progressBar, rvPromoItems);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
