/*
 * Binds the activity_bookmarks layout to typed fields. inflate creates the views, and bind
 * resolves the empty-state image and text, the bookmark list and the toolbar by ID inside the
 * ConstraintLayout root. A missing view stops the lookups at once and raises a
 * NullPointerException naming the field, so every instance has all its fields set.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityBookmarksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivMessageEmpty;

  public final RecyclerView rvBookmarks;

  public final Toolbar toolbarBookmarks;

  public final TextView tvMessageEmpty;

  private ActivityBookmarksBinding(ConstraintLayout rootView,
      ImageView ivMessageEmpty, RecyclerView rvBookmarks,
      Toolbar toolbarBookmarks, TextView tvMessageEmpty) {
    this.rootView = rootView;
    this.ivMessageEmpty = ivMessageEmpty;
    this.rvBookmarks = rvBookmarks;
    this.toolbarBookmarks = toolbarBookmarks;
    this.tvMessageEmpty = tvMessageEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBookmarksBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityBookmarksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
    // The view is attached by hand after inflating with attachToRoot false. A true flag with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBookmarksBinding bind(View rootView) {
    // On a missing view, missingId holds the name of the field that could not be bound.
    String missingId;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one checked
      // is reported.
      missingId = "ivMessageEmpty";
      ImageView ivMessageEmpty = rootView.findViewById(R.id.ivMessageEmpty);
      if (ivMessageEmpty == null) {
        break missingId;
      }

      missingId = "rvBookmarks";
      RecyclerView rvBookmarks = rootView.findViewById(R.id.rvBookmarks);
      if (rvBookmarks == null) {
        break missingId;
      }

      missingId = "toolbarBookmarks";
      Toolbar toolbarBookmarks = rootView.findViewById(R.id.toolbarBookmarks);
      if (toolbarBookmarks == null) {
        break missingId;
      }

      missingId = "tvMessageEmpty";
      TextView tvMessageEmpty = rootView.findViewById(R.id.tvMessageEmpty);
      if (tvMessageEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityBookmarksBinding((ConstraintLayout) rootView, ivMessageEmpty, rvBookmarks,
          toolbarBookmarks, tvMessageEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
