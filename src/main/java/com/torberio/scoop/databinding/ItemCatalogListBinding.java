/*
 * Binds the item_catalog_list layout to ten typed view fields, among them a ProgressBar and a
 * plain View. inflate creates the tree from the layout resource and optionally adds it to a parent
 * before handing the root to bind. bind looks up each child ID in turn and stops at the first
 * missing one. Only when all ten are found does it build the binding; otherwise it reports that ID
 * and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemCatalogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeProductLabels;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout layoutCatalog;

  @NonNull
  public final ProgressBar progressItem;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final View viewMore;

  /**
   * Only bind calls this, after all ten views have been found non-null.
   */
  private ItemCatalogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeProductLabels, @NonNull ImageView ivCatalog,
      @NonNull ImageView ivDownload, @NonNull ImageView ivMore, @NonNull FrameLayout layoutCatalog,
      @NonNull ProgressBar progressItem, @NonNull TextView tvAuthor,
      @NonNull TextView tvCatalogName, @NonNull TextView tvPercentage, @NonNull View viewMore) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.layoutCatalog = layoutCatalog;
    this.progressItem = progressItem;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.tvPercentage = tvPercentage;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ItemCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag false so the returned View is the layout root even when a
    // parent is given; here the parent only supplies layout params.
    View root = inflater.inflate(ResourceIds2.item_catalog_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException, after logging, if any required view is absent.
   */
  public static ItemCatalogListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, while id
    // records which ID was being searched.
    missingId: {
      id = ViewIds.composeProductLabels;
      ComposeView composeProductLabels = ViewBindings.findChildViewById(rootView, id);
      if (composeProductLabels == null) {
        break missingId;
      }

      id = ViewIds.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = ViewIds.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ViewIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.layoutCatalog;
      FrameLayout layoutCatalog = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalog == null) {
        break missingId;
      }

      id = ViewIds.progressItem;
      ProgressBar progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }

      id = ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_catalog_name;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = ViewIds.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = ViewIds.view_more;
      // This is the last lookup. Because viewMore is a plain View, only its absence, not its type,
      // can send control to the error path.
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Built only after every check above has passed; a root of another type makes this cast
      // throw ClassCastException.
      return new ItemCatalogListBinding((ConstraintLayout) rootView, composeProductLabels, ivCatalog,
          ivDownload, ivMore, layoutCatalog, progressItem, tvAuthor, tvCatalogName, tvPercentage,
          viewMore);
    }
    // With progressItem absent, for example, the five earlier lookups pass, id is
    // ViewIds.progressItem, and the four later views are never searched. getResourceName turns
    // that ID into a readable name, and it throws Resources.NotFoundException if the ID has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // The message is handed to Logger5.log first and then carried by the exception, so both name
    // the same ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
