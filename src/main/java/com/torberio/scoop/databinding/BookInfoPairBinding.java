/*
 * Holds the two TextViews of one book_info_pair row, a key label and its value, under a
 * LinearLayout root. BookInfoBinding wraps each of its included rows with bind here, and inflate
 * builds a row on its own.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class BookInfoPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookInfoKey;

  @NonNull
  public final TextView bookInfoValue;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private BookInfoPairBinding(@NonNull LinearLayout rootView, @NonNull TextView bookInfoKey,
      @NonNull TextView bookInfoValue) {
    this.rootView = rootView;
    this.bookInfoKey = bookInfoKey;
    this.bookInfoValue = bookInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookInfoPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's LinearLayout is returned. A true attachToParent requires
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.book_info_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookInfoPairBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // A failed lookup breaks to the throw, with missingId naming the field. bookInfoKey is checked
    // before bookInfoValue, so a row missing both reports bookInfoKey.
    missingId: {
      missingId = "bookInfoKey";
      TextView bookInfoKey = rootView.findViewById(R.id.book_info_key);
      if (bookInfoKey == null) {
        break missingId;
      }

      missingId = "bookInfoValue";
      TextView bookInfoValue = rootView.findViewById(R.id.book_info_value);
      if (bookInfoValue == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BookInfoPairBinding((LinearLayout) rootView, bookInfoKey, bookInfoValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
