/*
 * Binds the bookmarklist layout: a RelativeLayout with a GridView, a title TextView and a
 * LinearLayout. BookmarklistPortraitBinding has the same fields and looks up the same ids, but
 * inflates bookmarklist_portrait. inflate builds the tree and hands it to bind, which returns a
 * fully set binding or throws a NullPointerException naming the first view it cannot find.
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

public final class BookmarklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView bookmarkListGrid;

  @NonNull
  public final TextView bookmarkTitle;

  @NonNull
  public final LinearLayout linearTitle;

  /**
   * Only stores references; bind has already checked every argument for null.
   */
  private BookmarklistBinding(@NonNull RelativeLayout rootView,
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
  public static BookmarklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates bookmarklist specifically; the portrait variant is inflated by
    // BookmarklistPortraitBinding. attachToRoot is false so the layout root is returned, and
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.bookmarklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarklistBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Checks run grid, then title, then linearTitle, and the first absent one is reported. For
    // example, a layout missing only bookmarkTitle yields Missing required view with ID:
    // bookmarkTitle.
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

      // The cast requires a RelativeLayout root; another root type throws ClassCastException after
      // all three lookups pass.
      return new BookmarklistBinding((RelativeLayout) rootView, bookmarkListGrid, bookmarkTitle,
          linearTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
