/*
 * Gives typed access to an item_my_collection layout: a root ConstraintLayout with the iv_more
 * ImageView, three thumbnail ImageViews, and count and title TextViews. bind finds all six
 * children by id in a fixed order and only then constructs the binding; the inflate overloads
 * create the layout and hand it to bind, so every path fails the same way when a child is absent.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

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
   * Takes the six children in the same order bind finds them.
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
    // parent contributes layout params only; the root is attached separately so bind always
    // searches the item root.
    View root = inflater.inflate(R.layout.item_my_collection, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id left at the id that failed.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.thumbnail_1;
      ImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail_2;
      ImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      // Thumbnails are looked up one by one; with thumbnail_1 and thumbnail_2 found but
      // thumbnail_3 absent, the block exits with id set to R.id.thumbnail_3, and
      // tv_count_collection and tv_title_collection are never searched.
      id = R.id.thumbnail_3;
      ImageView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = R.id.tv_count_collection;
      TextView tvCountCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCollection == null) {
        break missingId;
      }

      id = R.id.tv_title_collection;
      TextView tvTitleCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollection == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemMyCollectionBinding((ConstraintLayout) rootView, ivMore, thumbnail1, thumbnail2,
          thumbnail3, tvCountCollection, tvTitleCollection);
    }
    // Converts the failing id to its resource name and throws NullPointerException with it
    // appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
