/*
 * Binds the item_discover_package layout, whose root is itself an ImageView, so no child lookups
 * happen and rootView and ivPackage refer to one object.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.presentation.R;

public final class ItemDiscoverPackageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPackage;

  private ItemDiscoverPackageBinding(@NonNull ImageView rootView, @NonNull ImageView ivPackage) {
    this.rootView = rootView;
    this.ivPackage = ivPackage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverPackageBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for id lookups, giving a NullPointerException with the
    // text rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly means a layout whose root is not an ImageView fails here with
    // ClassCastException.
    ImageView ivPackage = (ImageView) rootView;

    return new ItemDiscoverPackageBinding((ImageView) rootView, ivPackage);
  }
}
