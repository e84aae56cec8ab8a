/*
 * Binds the bookshare_menu_main layout: a LinearLayout root holding a ListView, an empty-state
 * TextView and a search EditText. inflate loads the layout and passes the root to bind. bind looks
 * up the three children, throws if any is absent, and stores them for direct access.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * A view binding class for the layout file R.layout.bookshare_menu_main
 */
public final class BookshareMenuMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved through the app's R class, as is the list id below. The layout must declare these ids
   * itself, not use the platform's ids with the same names.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText searchText;

  private BookshareMenuMainBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshareMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshareMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind can cast it. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bookshare_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order empty, list, searchText. If several ids are missing, only the
   * first one is reported.
   */
  @NonNull
  public static BookshareMenuMainBinding bind(@NonNull View rootView) {
    TextView empty = rootView.findViewById(R.id.empty);
    if (empty == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "empty");
    }

    ListView list = rootView.findViewById(R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "list");
    }

    EditText searchText = rootView.findViewById(R.id.search_text);
    if (searchText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "searchText");
    }

    // The cast throws ClassCastException for a root that is not a LinearLayout.
    return new BookshareMenuMainBinding((LinearLayout) rootView, empty, list, searchText);
  }
}
