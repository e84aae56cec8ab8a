/*
 * Binds the bookmark_item layout: two ImageViews and two TextViews under a LinearLayout root.
 * inflate inflates the layout and passes its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind checks the four children in declaration order. It either returns a binding with
 * every field non-null or throws a NullPointerException naming the first absent one.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * The four public final fields let a holder read the views directly, with no further findViewById
 * calls after bind.
 */
public final class BookmarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkIconForBookmarkItem;

  @NonNull
  public final TextView bookmarkItemBooktitle;

  @NonNull
  public final ImageView bookmarkItemIcon;

  @NonNull
  public final TextView bookmarkItemText;

  /**
   * Only stores references; bind has already verified each argument.
   */
  private BookmarkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkIconForBookmarkItem, @NonNull TextView bookmarkItemBooktitle,
      @NonNull ImageView bookmarkItemIcon, @NonNull TextView bookmarkItemText) {
    this.rootView = rootView;
    this.bookmarkIconForBookmarkItem = bookmarkIconForBookmarkItem;
    this.bookmarkItemBooktitle = bookmarkItemBooktitle;
    this.bookmarkItemIcon = bookmarkItemIcon;
    this.bookmarkItemText = bookmarkItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params for the inflated root. The view is attached only
    // by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkItemBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Lookups run in field order. If both icon views are absent, the message names
    // bookmarkIconForBookmarkItem, the first one checked.
    missingId: {
      missingId = "bookmarkIconForBookmarkItem";
      ImageView bookmarkIconForBookmarkItem = rootView.findViewById(R.id.bookmark_icon_for_bookmark_item);
      if (bookmarkIconForBookmarkItem == null) {
        break missingId;
      }

      missingId = "bookmarkItemBooktitle";
      TextView bookmarkItemBooktitle = rootView.findViewById(R.id.bookmark_item_booktitle);
      if (bookmarkItemBooktitle == null) {
        break missingId;
      }

      missingId = "bookmarkItemIcon";
      ImageView bookmarkItemIcon = rootView.findViewById(R.id.bookmark_item_icon);
      if (bookmarkItemIcon == null) {
        break missingId;
      }

      missingId = "bookmarkItemText";
      TextView bookmarkItemText = rootView.findViewById(R.id.bookmark_item_text);
      if (bookmarkItemText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException even
      // though all four children were found.
      return new BookmarkItemBinding((LinearLayout) rootView, bookmarkIconForBookmarkItem,
          bookmarkItemBooktitle, bookmarkItemIcon, bookmarkItemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
