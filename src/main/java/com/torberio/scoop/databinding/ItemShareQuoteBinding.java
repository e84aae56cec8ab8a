/*
 * Binds the item_share_quote layout, whose root is a ViewFlipper holding a blurred image and two
 * ShapeableImageView children. bind looks up the three children in order and throws for the first
 * one absent. The viewFlipper field is not looked up; it is the root itself, so rootView and
 * viewFlipper refer to the same object.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ItemShareQuoteBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ImageView ivBlurred;

  @NonNull
  public final ShapeableImageView ivCard;

  @NonNull
  public final ShapeableImageView ivSticker;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a child search.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private ItemShareQuoteBinding(@NonNull ViewFlipper rootView, @NonNull ImageView ivBlurred,
      @NonNull ShapeableImageView ivCard, @NonNull ShapeableImageView ivSticker,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.ivBlurred = ivBlurred;
    this.ivCard = ivCard;
    this.ivSticker = ivSticker;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_share_quote, parent, false);
    if (attachToParent) {
      // Only this branch attaches the root, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareQuoteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message below.
    int id;
    // If ivCard is missing, id is ViewIds.iv_card at the break and iv_sticker is never looked up.
    missingId: {
      id = ViewIds.iv_blurred;
      ImageView ivBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurred == null) {
        break missingId;
      }

      id = ViewIds.iv_card;
      ShapeableImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = ViewIds.iv_sticker;
      ShapeableImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      // The root has no child lookup and so cannot trigger the missing-view path; a root that is
      // not a ViewFlipper throws ClassCastException here instead.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new ItemShareQuoteBinding((ViewFlipper) rootView, ivBlurred, ivCard, ivSticker,
          viewFlipper);
    }
    // Only the child lookups above can reach this line; the name comes from the id kept at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
