/*
 * Wraps the item_notes_and_highlight layout in an immutable holder for its root ConstraintLayout,
 * three text views, an image view and a plain view. inflate expands the layout and hands its root
 * to bind. bind looks up each child by ID and either builds the holder or throws, naming the first
 * view it could not find.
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

public final class ItemNotesAndHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetailChapter;

  @NonNull
  public final TextView tvNotesSubtitle;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvNumberOfNotes;

  @NonNull
  public final View view2;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ItemNotesAndHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetailChapter, @NonNull TextView tvNotesSubtitle,
      @NonNull TextView tvNotesTitle, @NonNull TextView tvNumberOfNotes, @NonNull View view2) {
    this.rootView = rootView;
    this.ivDetailChapter = ivDetailChapter;
    this.tvNotesSubtitle = tvNotesSubtitle;
    this.tvNotesTitle = tvNotesTitle;
    this.tvNumberOfNotes = tvNumberOfNotes;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesAndHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesAndHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand when asked. Inflating with
    // attach true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_notes_and_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesAndHighlightBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump past the return to the throw. missingId always
    // holds the view being looked for. Example: if tvNotesTitle is absent, the break leaves
    // missingId as "tvNotesTitle", giving "Missing required view with ID: tvNotesTitle".
    missingId: {
      missingId = "ivDetailChapter";
      ImageView ivDetailChapter = rootView.findViewById(R.id.ivDetailChapter);
      if (ivDetailChapter == null) {
        break missingId;
      }

      missingId = "tvNotesSubtitle";
      TextView tvNotesSubtitle = rootView.findViewById(R.id.tvNotesSubtitle);
      if (tvNotesSubtitle == null) {
        break missingId;
      }

      missingId = "tvNotesTitle";
      TextView tvNotesTitle = rootView.findViewById(R.id.tvNotesTitle);
      if (tvNotesTitle == null) {
        break missingId;
      }

      missingId = "tvNumberOfNotes";
      TextView tvNumberOfNotes = rootView.findViewById(R.id.tvNumberOfNotes);
      if (tvNumberOfNotes == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemNotesAndHighlightBinding((ConstraintLayout) rootView, ivDetailChapter,
          tvNotesSubtitle, tvNotesTitle, tvNumberOfNotes, view2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
