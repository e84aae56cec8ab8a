/*
 * Binds the single-image carousel item: inflate builds the layout from
 * ResourceIds2.item_carousel_image, and bind finds the one ImageView under a ConstraintLayout
 * root, throwing after a report if it is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemCarouselImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  private ItemCarouselImageBinding(ConstraintLayout rootView,
      ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCarouselImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCarouselImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_carousel_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, any failure report can name only image_view.
   */
  public static ItemCarouselImageBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after the image view is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemCarouselImageBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // Callers get an exception, not a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
