/*
 * Binds the collection row layout to typed fields: a ConstraintLayout holding the ivMore image,
 * three thumbnail images and two text views. The inflate methods create the view and optionally
 * add it to a parent before calling bind. bind resolves the six children in a fixed order and
 * hands them to the private constructor. Code that already has the view can call bind directly.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * thumbnail1 to thumbnail3 are separate fields, not an array, so code that fills them must address
 * each one by name.
 */
public final class ItemMyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView thumbnail3;

  @NonNull
  public final TextView tvCountCollection;

  @NonNull
  public final TextView tvTitleCollection;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemMyCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView thumbnail1, @NonNull ImageView thumbnail2, @NonNull ImageView thumbnail3,
      @NonNull TextView tvCountCollection, @NonNull TextView tvTitleCollection) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.tvCountCollection = tvCountCollection;
    this.tvTitleCollection = tvTitleCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the view. The optional attach below
    // does that instead, keeping a single path into bind.
    View root = inflater.inflate(ResourceIds2.item_my_collection, parent, false);
    if (attachToParent) {
      // True requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error path below.
    int id;
    missingId: {
      // If iv_more and thumbnail_1 are present but thumbnail_2 is absent, id equals
      // ViewIds.thumbnail_2 when the break runs. The log then names thumbnail_2, and thumbnail_3
      // is never looked up.
      id = ViewIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.thumbnail_1;
      ImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = ViewIds.thumbnail_2;
      ImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = ViewIds.thumbnail_3;
      ImageView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = ViewIds.tv_count_collection;
      TextView tvCountCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCollection == null) {
        break missingId;
      }

      id = ViewIds.tv_title_collection;
      TextView tvTitleCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollection == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMyCollectionBinding((ConstraintLayout) rootView, ivMore, thumbnail1, thumbnail2,
          thumbnail3, tvCountCollection, tvTitleCollection);
    }
    // id still holds the failing lookup's ID here. bind throws after logging it.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
