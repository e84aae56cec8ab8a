/*
 * Holds typed references to the filter screen's progress bar, container and list. inflate builds
 * the layout tree and bind resolves each view, failing with a NullPointerException that names the
 * first missing one.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView rvFilter;

  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rootContainer, @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rootContainer = rootContainer;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below. If attachToParent
    // is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Checks run in the order progressbar, rootContainer, rvFilter. A break skips the constructor
    // and reports the name stored last.
    missingId: {
      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missingId = "rootContainer";
      // The search covers the root's subtree including the root itself, so rootContainer may be
      // the same view as rootView.
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_container);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "rvFilter";
      RecyclerView rvFilter = rootView.findViewById(R.id.rv_filter);
      if (rvFilter == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ActivityFilterBinding((RelativeLayout) rootView, progressbar, rootContainer,
          rvFilter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
