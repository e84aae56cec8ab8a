/*
 * Binds the bookshare_menu_item layout: a LinearLayout row with two TextViews for text, an id
 * TextView and three ImageViews. inflate loads the layout and passes the root to bind. bind looks
 * up the six children and throws on the first one missing, then wraps them with the root.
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
 * A view binding class for the layout file R.layout.bookshare_menu_item
 */
public final class BookshareMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookId;

  /**
   * Three ImageViews are declared in a row. The constructor and bind must keep them in the same
   * order, because a swap compiles but binds the wrong image.
   */
  @NonNull
  public final ImageView bookshareDownloadIcon;

  @NonNull
  public final ImageView networkTreeItemStatus;

  @NonNull
  public final ImageView rowIcon;

  /**
   * Resolved through the app's R class, so the layout must declare its own text1 id. A view that
   * uses the platform's text1 id would not be found here.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private BookshareMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bookId,
      @NonNull ImageView bookshareDownloadIcon, @NonNull ImageView networkTreeItemStatus,
      @NonNull ImageView rowIcon, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.bookId = bookId;
    this.bookshareDownloadIcon = bookshareDownloadIcon;
    this.networkTreeItemStatus = networkTreeItemStatus;
    this.rowIcon = rowIcon;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind expects. attachToParent
    // then decides whether it is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.bookshare_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflation and can be applied to any existing tree whose root is a LinearLayout
   * holding these ids. Every call repeats all six lookups.
   */
  @NonNull
  public static BookshareMenuItemBinding bind(@NonNull View rootView) {
    TextView bookId = rootView.findViewById(R.id.bookId);
    if (bookId == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookId");
    }

    ImageView bookshareDownloadIcon = rootView.findViewById(R.id.bookshare_download_icon);
    if (bookshareDownloadIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDownloadIcon");
    }

    ImageView networkTreeItemStatus = rootView.findViewById(R.id.network_tree_item_status);
    if (networkTreeItemStatus == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "networkTreeItemStatus");
    }

    ImageView rowIcon = rootView.findViewById(R.id.row_icon);
    if (rowIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "rowIcon");
    }

    TextView text1 = rootView.findViewById(R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "text1");
    }

    TextView text2 = rootView.findViewById(R.id.text2);
    if (text2 == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "text2");
    }

    // Throws ClassCastException if rootView is not a LinearLayout. Otherwise all six fields are
    // guaranteed non-null.
    return new BookshareMenuItemBinding((LinearLayout) rootView, bookId, bookshareDownloadIcon,
        networkTreeItemStatus, rowIcon, text1, text2);
  }
}
