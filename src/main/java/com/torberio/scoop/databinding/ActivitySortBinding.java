/*
 * Binds the sort layout, a LinearLayout root holding one list, so callers reach that list as
 * rvSort. With a single required child, bind checks it directly and throws at once when it is
 * absent, with no search block.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivitySortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSort;

  private ActivitySortBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSort) {
    this.rootView = rootView;
    this.rvSort = rvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only gives layout parameters; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortBinding bind(@NonNull View rootView) {
    RecyclerView rvSort = rootView.findViewById(R.id.rv_sort);
    if (rvSort == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvSort"));
    }

    // Throws ClassCastException if the bound view is not a LinearLayout.
    return new ActivitySortBinding((LinearLayout) rootView, rvSort);
  }
}
