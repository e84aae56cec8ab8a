/*
 * Binds the bookmarks layout, a RelativeLayout containing three ListViews: allBooks, searchResults
 * and thisBook. inflate builds the tree and passes it to bind, which returns a binding only when
 * all three lists are present and throws otherwise.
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

public final class BookmarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView allBooks;

  @NonNull
  public final ListView searchResults;

  @NonNull
  public final ListView thisBook;

  /**
   * Only stores references; bind has already checked the three lists.
   */
  private BookmarksBinding(@NonNull RelativeLayout rootView, @NonNull ListView allBooks,
      @NonNull ListView searchResults, @NonNull ListView thisBook) {
    this.rootView = rootView;
    this.allBooks = allBooks;
    this.searchResults = searchResults;
    this.thisBook = thisBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the returned binding's root is already a child of parent. Adding
    // getRoot to another container would make Android throw IllegalStateException unless it is
    // removed first.
    View root = inflater.inflate(R.layout.bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Lists are checked as allBooks, searchResults, then thisBook. A layout lacking both
    // search_results and this_book reports searchResults.
    missingId: {
      missingId = "allBooks";
      ListView allBooks = rootView.findViewById(R.id.all_books);
      if (allBooks == null) {
        break missingId;
      }

      missingId = "searchResults";
      ListView searchResults = rootView.findViewById(R.id.search_results);
      if (searchResults == null) {
        break missingId;
      }

      missingId = "thisBook";
      // Uses the same this_book id as BookmarkCurrentBookBinding.
      ListView thisBook = rootView.findViewById(R.id.this_book);
      if (thisBook == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException after all
      // three lookups succeed.
      return new BookmarksBinding((RelativeLayout) rootView, allBooks, searchResults, thisBook);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
