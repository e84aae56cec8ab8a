/*
 * Binds the item_content_books_item layout: a ConstraintLayout root with five ImageViews, a
 * ProgressBar and two TextViews. Compared with ItemCatalogListBinding it has no percentage text,
 * and its view_more child must be an ImageView. The inflate methods hand the root to bind. bind
 * looks up the eight IDs in order, throws a NullPointerException naming the first missing one, and
 * otherwise passes all views to the private constructor, so each public field is set once and
 * never null.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ItemContentBooksItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the binding never reassigns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ProgressBar progressItem;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final ImageView viewMore;

  /**
   * Private; the only caller is bind, after all eight views were found.
   */
  private ItemContentBooksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCatalog, @NonNull ImageView ivDownload, @NonNull ImageView ivMore,
      @NonNull ImageView ivPremium, @NonNull ProgressBar progressItem, @NonNull TextView tvAuthor,
      @NonNull TextView tvCatalogName, @NonNull ImageView viewMore) {
    this.rootView = rootView;
    this.ivCatalog = ivCatalog;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.ivPremium = ivPremium;
    this.progressItem = progressItem;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: null parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, leaving any attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_content_books_item, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBooksItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Breaking out skips the return and lands on the error path; a full run returns inside the
    // block.
    missingId: {
      id = R.id.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      // id keeps the most recent lookup, so a missing progress bar is reported by this ID even if
      // earlier views were found.
      id = R.id.progressItem;
      ProgressBar progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_catalog_name;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      // Assigning to ImageView makes the lookup throw ClassCastException if the view with this ID
      // is some other class.
      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top view is not a ConstraintLayout.
      return new ItemContentBooksItemBinding((ConstraintLayout) rootView, ivCatalog, ivDownload,
          ivMore, ivPremium, progressItem, tvAuthor, tvCatalogName, viewMore);
    }
    // Builds the message from id's resource name, identifying the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
