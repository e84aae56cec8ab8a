/*
 * Binds item_catalog_grid, a ConstraintLayout with a catalog image, download, more and premium
 * icons, a ProgressBar, and author and name text, to typed fields. inflate creates the tree and
 * calls bind. bind searches for the eight children in field order and stops at the first missing
 * one with a NullPointerException carrying its resource name. Otherwise it passes all eight to the
 * private constructor, which only stores them.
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

public final class ItemCatalogGridBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so bind accepts any widget carrying this id. Callers get only View
   * methods unless they cast it themselves.
   */
  @NonNull
  public final View viewMore;

  /**
   * Called only from bind once every lookup has passed, so no argument is null and each has
   * already been cast to its declared type.
   */
  private ItemCatalogGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCatalog,
      @NonNull ImageView ivDownload, @NonNull ImageView ivMore, @NonNull ImageView ivPremium,
      @NonNull ProgressBar progressItem, @NonNull TextView tvAuthor,
      @NonNull TextView tvCatalogName, @NonNull View viewMore) {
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
  public static ItemCatalogGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind always gets this layout's root rather than the parent.
   * Attaching happens through addView only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ItemCatalogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns the result to its declared type, so a view with the right id but another
   * class throws ClassCastException. A missing view breaks out instead. Example: with iv_more
   * absent, the ids checked before it pass, id is left as R.id.iv_more, and the message names that
   * resource.
   */
  @NonNull
  public static ItemCatalogGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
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

      // Checked last, so it is reported only when all seven views before it were found.
      id = R.id.view_more;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root cast happens after all eight lookups and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemCatalogGridBinding((ConstraintLayout) rootView, ivCatalog, ivDownload, ivMore,
          ivPremium, progressItem, tvAuthor, tvCatalogName, viewMore);
    }
    // getResourceName yields the package:type/name string used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
