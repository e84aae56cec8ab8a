/*
 * Binds the section layout, a CoordinatorLayout root whose only required child is the RecyclerView
 * with id rv_section. inflate creates the tree and calls bind. bind throws a NullPointerException
 * naming rvSection when that child is missing.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvSection;

  private FragmentSectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvSection) {
    this.rootView = rootView;
    this.rvSection = rvSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attaching is done explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The reported name is rvSection even though the lookup uses the resource id rv_section.
      missingId = "rvSection";
      RecyclerView rvSection = rootView.findViewById(R.id.rv_section);
      if (rvSection == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so any other root type fails with
      // ClassCastException.
      return new FragmentSectionBinding((CoordinatorLayout) rootView, rvSection);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
