/*
 * Wraps the item_bookmarks layout: a ConstraintLayout root with a detail image, two text views and
 * a plain View, each required. Both inflate overloads inflate the layout, optionally add it to
 * parent, and call bind. bind looks each child up by id in field order and either builds the
 * instance or throws NullPointerException naming the first missing field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemBookmarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetailChapter;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvNumberOfChapter;

  @NonNull
  public final View view2;

  private ItemBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetailChapter, @NonNull TextView tvChapter,
      @NonNull TextView tvNumberOfChapter, @NonNull View view2) {
    this.rootView = rootView;
    this.ivDetailChapter = ivDetailChapter;
    this.tvChapter = tvChapter;
    this.tvNumberOfChapter = tvNumberOfChapter;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // only provides layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarksBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "ivDetailChapter";
      ImageView ivDetailChapter = rootView.findViewById(R.id.ivDetailChapter);
      if (ivDetailChapter == null) {
        break missingId;
      }

      missingId = "tvChapter";
      TextView tvChapter = rootView.findViewById(R.id.tvChapter);
      if (tvChapter == null) {
        break missingId;
      }

      missingId = "tvNumberOfChapter";
      TextView tvNumberOfChapter = rootView.findViewById(R.id.tvNumberOfChapter);
      if (tvNumberOfChapter == null) {
        break missingId;
      }

      // view2 is typed as a plain View, so any view type with id view2 satisfies the lookup.
      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemBookmarksBinding((ConstraintLayout) rootView, ivDetailChapter, tvChapter,
          tvNumberOfChapter, view2);
    }
    // For example, a layout missing tvChapter fails with a message ending in tvChapter, before
    // tvNumberOfChapter is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
