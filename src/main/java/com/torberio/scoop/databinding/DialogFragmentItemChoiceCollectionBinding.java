/*
 * Binds the views of the dialog_fragment_item_choice_collection layout, rooted at a
 * ConstraintLayout, into public final fields. Both inflate methods inflate that layout and pass
 * its root to bind. bind finds a divider and six text views by id in a fixed order, then calls the
 * private constructor only if all are present. A missing view stops the lookups, its resource name
 * is logged and a NullPointerException is thrown.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentItemChoiceCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAddToCollection;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteFromCollection;

  @NonNull
  public final TextView tvSeeDetailProduct;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances and every field holds a found view. Six parameters are
   * TextView, so a swapped argument order would still compile and bind views to the wrong fields.
   */
  private DialogFragmentItemChoiceCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvAddToCollection, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleteFromCollection, @NonNull TextView tvSeeDetailProduct,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAddToCollection = tvAddToCollection;
    this.tvDelete = tvDelete;
    this.tvDeleteFromCollection = tvDeleteFromCollection;
    this.tvSeeDetailProduct = tvSeeDetailProduct;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the root gets no layout params at
   * inflation and the caller must add it to a parent.
   */
  public static DialogFragmentItemChoiceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentItemChoiceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflater.inflate returns the root, not the parent. With a null
    // parent and attachToParent true, addView below throws NullPointerException before bind runs.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_item_choice_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentItemChoiceCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id set to the id that failed. For example, if tv_delete is
    // missing, divider and tv_add_to_collection were found, the error names tv_delete, and later
    // ids are never checked.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_add_to_collection;
      TextView tvAddToCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCollection == null) {
        break missingId;
      }

      id = ViewIds.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_delete_from_collection;
      TextView tvDeleteFromCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFromCollection == null) {
        break missingId;
      }

      id = ViewIds.tv_see_detail_product;
      TextView tvSeeDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetailProduct == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups pass, so a root of another class with
      // all ids present throws ClassCastException, not the NullPointerException below.
      return new DialogFragmentItemChoiceCollectionBinding((ConstraintLayout) rootView, divider,
          tvAddToCollection, tvDelete, tvDeleteFromCollection, tvSeeDetailProduct, tvShare,
          tvTitle);
    }
    // getResourceName gives the full name of the failing id, used for both the log entry and the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // Callers of bind and both inflate methods get an exception, not null, when any view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
