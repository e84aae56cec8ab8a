/*
 * Binds item_detail_image_preview, whose root view is itself the preview ImageView, so no child
 * lookup is needed and rootView and ivPreview end up as the same object.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ItemDetailImagePreviewBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView ivPreview;

  private ItemDetailImagePreviewBinding(ImageView rootView, ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static ItemDetailImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_detail_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailImagePreviewBinding bind(View rootView) {
    // Unlike the bindings that search for children, a null root is reported here and makes bind
    // return null rather than throw.
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }

    // Any root that is not an ImageView makes this cast throw ClassCastException.
    ImageView ivPreview = (ImageView) rootView;

    return new ItemDetailImagePreviewBinding((ImageView) rootView, ivPreview);
  }
}
