/*
 * Binds the item_chapter_content layout under a ConstraintLayout root, resolving the same four ids
 * as the bookmarks item binding: ivDetailChapter, tvChapter, tvNumberOfChapter and view2. inflate
 * inflates that layout and passes its root to bind. bind's labeled block either constructs the
 * binding with all four views or exits to a NullPointerException naming the first view that was
 * not found.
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

public final class ItemChapterContentBinding implements ViewBinding {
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

  private ItemChapterContentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChapterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.item_chapter_content; attachToRoot stays false so the returned view is the
    // layout root and not parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chapter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterContentBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Each null lookup breaks here with missingId already set to that field's name, and the later
    // lookups are skipped.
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

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemChapterContentBinding((ConstraintLayout) rootView, ivDetailChapter, tvChapter,
          tvNumberOfChapter, view2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
