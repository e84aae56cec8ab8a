/*
 * Binds the bookmark_current_book layout, a RelativeLayout whose only tracked child is the
 * this_book ListView. inflate builds the tree and hands it to bind, which returns a binding or
 * throws a NullPointerException naming thisBook when that list cannot be found.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class BookmarkCurrentBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView thisBook;

  /**
   * Private, so bind is the only place instances are created, and only after thisBook was found.
   */
  private BookmarkCurrentBookBinding(@NonNull RelativeLayout rootView, @NonNull ListView thisBook) {
    this.rootView = rootView;
    this.thisBook = thisBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkCurrentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkCurrentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root, not parent, is returned and bound.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bookmark_current_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkCurrentBookBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    missingId: {
      missingId = "thisBook";
      // BookmarksBinding looks up the same this_book id, so both layouts expose a list under one
      // id.
      ListView thisBook = rootView.findViewById(R.id.this_book);
      if (thisBook == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown after the
      // lookup has passed.
      return new BookmarkCurrentBookBinding((RelativeLayout) rootView, thisBook);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
