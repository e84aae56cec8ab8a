/*
 * Binds the bookmarklist_portrait layout, using the same three views, ids and field names as
 * BookmarklistBinding; only the layout resource and the class differ. inflate feeds the new tree
 * to bind. bind stops at the first view it cannot find and throws a NullPointerException naming
 * that field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * This class and BookmarklistBinding share no supertype beyond ViewBinding, which offers only
 * getRoot. A caller holding either one must use the concrete type to reach the grid, title and
 * linearTitle fields.
 */
public final class BookmarklistPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView bookmarkListGrid;

  @NonNull
  public final TextView bookmarkTitle;

  @NonNull
  public final LinearLayout linearTitle;

  /**
   * Only stores references; bind has already verified each argument.
   */
  private BookmarklistPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView bookmarkListGrid, @NonNull TextView bookmarkTitle,
      @NonNull LinearLayout linearTitle) {
    this.rootView = rootView;
    this.bookmarkListGrid = bookmarkListGrid;
    this.bookmarkTitle = bookmarkTitle;
    this.linearTitle = linearTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarklistPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarklistPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. Attaching is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bookmarklist_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarklistPortraitBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Same order as BookmarklistBinding: bookmarkListGrid, bookmarkTitle, then linearTitle. Only
    // the first missing view is named.
    missingId: {
      missingId = "bookmarkListGrid";
      GridView bookmarkListGrid = rootView.findViewById(R.id.bookmarkListGrid);
      if (bookmarkListGrid == null) {
        break missingId;
      }

      missingId = "bookmarkTitle";
      TextView bookmarkTitle = rootView.findViewById(R.id.bookmarkTitle);
      if (bookmarkTitle == null) {
        break missingId;
      }

      missingId = "linearTitle";
      LinearLayout linearTitle = rootView.findViewById(R.id.linearTitle);
      if (linearTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException.
      return new BookmarklistPortraitBinding((RelativeLayout) rootView, bookmarkListGrid,
          bookmarkTitle, linearTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
