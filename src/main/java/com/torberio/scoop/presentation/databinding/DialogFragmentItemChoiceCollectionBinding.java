/*
 * Binds the dialog_fragment_item_choice_collection layout: its ConstraintLayout root plus one
 * divider View and six TextViews, looked up by id. Both inflate overloads end in bind. bind either
 * returns a holder with all seven references set or throws for the first id it cannot resolve. The
 * holder keeps no other state and does not change the views.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

/**
 * There is no public constructor, so bind is the only way to obtain an instance and its validated
 * references.
 */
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

  @NonNull
  public static DialogFragmentItemChoiceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentItemChoiceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching
    // through it would return parent rather than the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_fragment_item_choice_collection, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentItemChoiceCollectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block stands in for seven nested ifs: each failed lookup breaks out, and only a
    // pass through every check reaches the return.
    missingId: {
      // Order matters only for the error: if divider and tv_share were both absent, the exception
      // would name divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_add_to_collection;
      TextView tvAddToCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCollection == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_from_collection;
      TextView tvDeleteFromCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFromCollection == null) {
        break missingId;
      }

      id = R.id.tv_see_detail_product;
      TextView tvSeeDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetailProduct == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentItemChoiceCollectionBinding((ConstraintLayout) rootView, divider,
          tvAddToCollection, tvDelete, tvDeleteFromCollection, tvSeeDetailProduct, tvShare,
          tvTitle);
    }
    // Turns the failed id into its full resource name so the message identifies the view, for
    // example one ending in id/tv_share when only tv_share is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
