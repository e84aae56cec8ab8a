/*
 * Holds typed references to the root RelativeLayout and four child views of the activity_item_more
 * layout. inflate builds the tree without attaching it, optionally adds it to a parent, and passes
 * the root to bind. bind finds each required view by ID in field order, then either builds the
 * instance or throws a NullPointerException naming the first missing field. getRoot returns the
 * outer layout.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.customview.GridAnimRecyclerView;

public final class ActivityItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * A RelativeLayout found by R.id.root_container; it is looked up separately from rootView, which
   * is the layout's outer view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final GridAnimRecyclerView rvMore;

  @NonNull
  public final TextView txtNoItems;

  private ActivityItemMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rootContainer,
      @NonNull GridAnimRecyclerView rvMore, @NonNull TextView txtNoItems) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rootContainer = rootContainer;
    this.rvMore = rvMore;
    this.txtNoItems = txtNoItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout's own root rather
    // than the parent. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemMoreBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found
    String missingId;
    // missingId is updated before each lookup, so breaking out carries the name of the first view
    // not found. For example, if only txt_no_items is absent, all three earlier checks pass and
    // the message ends in "txtNoItems".
    missingId: {
      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missingId = "rootContainer";
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_container);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "rvMore";
      GridAnimRecyclerView rvMore = rootView.findViewById(R.id.rv_more);
      if (rvMore == null) {
        break missingId;
      }

      missingId = "txtNoItems";
      TextView txtNoItems = rootView.findViewById(R.id.txt_no_items);
      if (txtNoItems == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ActivityItemMoreBinding((RelativeLayout) rootView, progressbar, rootContainer,
          rvMore, txtNoItems);
    }
    // Only reachable through a break, after missingId has been set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
