/*
 * Binds the bookshare_blank_page layout. inflate loads it and passes the root to bind, which finds
 * the single message TextView and pairs it with the RelativeLayout root.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * A view binding class for the layout file R.layout.bookshare_blank_page
 */
public final class BookshareBlankPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookshareBlankTxtViewMsg;

  private BookshareBlankPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookshareBlankTxtViewMsg) {
    this.rootView = rootView;
    this.bookshareBlankTxtViewMsg = bookshareBlankTxtViewMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshareBlankPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshareBlankPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookshare_blank_page, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshareBlankPageBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants. A null result means the layout has
    // no view with this id, and the error reports the field name, not the resource name.
    TextView bookshareBlankTxtViewMsg = rootView.findViewById(R.id.bookshare_blank_txtView_msg);
    if (bookshareBlankTxtViewMsg == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBlankTxtViewMsg");
    }

    // Throws ClassCastException if rootView is not a RelativeLayout.
    return new BookshareBlankPageBinding((RelativeLayout) rootView, bookshareBlankTxtViewMsg);
  }
}
