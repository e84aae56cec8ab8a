/*
 * Binds the table-of-contents layout, under a ConstraintLayout root, to typed fields for its list,
 * toolbar and empty-message image and text. inflate inflates detached, attaches only on request
 * and hands the root to bind, which resolves all four children in a fixed order before the private
 * constructor runs, so a returned binding holds no null view.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityTableOfContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageEmpty;

  @NonNull
  public final RecyclerView rvTableOfContents;

  @NonNull
  public final Toolbar toolbarToc;

  @NonNull
  public final TextView tvMessageEmpty;

  private ActivityTableOfContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageEmpty, @NonNull RecyclerView rvTableOfContents,
      @NonNull Toolbar toolbarToc, @NonNull TextView tvMessageEmpty) {
    this.rootView = rootView;
    this.ivMessageEmpty = ivMessageEmpty;
    this.rvTableOfContents = rvTableOfContents;
    this.toolbarToc = toolbarToc;
    this.tvMessageEmpty = tvMessageEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_table_of_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableOfContentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missing;
    // Lookup order is ivMessageEmpty, rvTableOfContents, toolbarToc, tvMessageEmpty, so with the
    // toolbar and the text both missing the exception names toolbarToc.
    missingId: {
      missing = "ivMessageEmpty";
      ImageView ivMessageEmpty = rootView.findViewById(R.id.ivMessageEmpty);
      if (ivMessageEmpty == null) {
        break missingId;
      }

      missing = "rvTableOfContents";
      RecyclerView rvTableOfContents = rootView.findViewById(R.id.rvTableOfContents);
      if (rvTableOfContents == null) {
        break missingId;
      }

      missing = "toolbarToc";
      Toolbar toolbarToc = rootView.findViewById(R.id.toolbarToc);
      if (toolbarToc == null) {
        break missingId;
      }

      missing = "tvMessageEmpty";
      TextView tvMessageEmpty = rootView.findViewById(R.id.tvMessageEmpty);
      if (tvMessageEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ActivityTableOfContentsBinding((ConstraintLayout) rootView, ivMessageEmpty,
          rvTableOfContents, toolbarToc, tvMessageEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
