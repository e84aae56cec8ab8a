/*
 * Binds bookmark_list_item, a RelativeLayout that holds the bookMarkPage TextView and the imgPage
 * ImageView. Both inflate overloads end in bind, which returns a binding only when both views
 * exist under the root and otherwise throws, naming the first one missing.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class BookmarkListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookMarkPage;

  @NonNull
  public final ImageView imgPage;

  private BookmarkListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookMarkPage,
      @NonNull ImageView imgPage) {
    this.rootView = rootView;
    this.bookMarkPage = bookMarkPage;
    this.imgPage = imgPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the item root. With attachToParent true, a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.bookmark_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkListItemBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // These lookups use ids spelled the same as the field names, so the name in the error message
    // matches the id in the layout.
    missingId: {
      missingId = "bookMarkPage";
      TextView bookMarkPage = rootView.findViewById(R.id.bookMarkPage);
      if (bookMarkPage == null) {
        break missingId;
      }

      missingId = "imgPage";
      ImageView imgPage = rootView.findViewById(R.id.imgPage);
      if (imgPage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different type throws ClassCastException.
      return new BookmarkListItemBinding((RelativeLayout) rootView, bookMarkPage, imgPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
