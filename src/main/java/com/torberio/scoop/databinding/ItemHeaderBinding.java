/*
 * Binds the item_header layout, keeping its root and one required child view. The root is held as
 * a plain View, so any root type is accepted.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View layoutHeader;

  private ItemHeaderBinding(@NonNull View rootView, @NonNull View layoutHeader) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. An attachToParent of true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, and a missing view throws at once
    // with its field name. The root is taken as it is, with no cast.
    View layoutHeader = rootView.findViewById(R.id.layout_header);
    if (layoutHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutHeader"));
    }

    return new ItemHeaderBinding(rootView, layoutHeader);
  }
}
