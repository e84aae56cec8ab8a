/*
 * Wraps the inflated item_content_books_item layout and resolves eight child views once, so
 * callers read typed fields instead of repeating lookups. Either inflate overload inflates the
 * layout and hands the root to bind, which searches the children in a fixed order and builds an
 * instance only when every view is found. The root must be a ConstraintLayout, because bind casts
 * it. An instance keeps no state beyond the final view references.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

/**
 * Holds typed references to the views of item_content_books_item. Every public field is non-null
 * once an instance exists, because bind throws instead of constructing with a missing view.
 */
public final class ItemContentBooksItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ComposeView composeProductLabels;

  public final ImageView ivCatalog;

  public final ImageView ivDownload;

  public final ImageView ivMore;

  public final ProgressBar progressItem;

  public final TextView tvAuthor;

  public final TextView tvCatalogName;

  public final ImageView viewMore;

  private ItemContentBooksItemBinding(ConstraintLayout rootView,
      ComposeView composeProductLabels, ImageView ivCatalog,
      ImageView ivDownload, ImageView ivMore,
      ProgressBar progressItem, TextView tvAuthor,
      TextView tvCatalogName, ImageView viewMore) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.progressItem = progressItem;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.viewMore = viewMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ItemContentBooksItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContentBooksItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent but always attaches as false, so the inflater can build layout params from
    // parent while returning the layout root and not parent; that way bind always receives the
    // layout root.
    View root = inflater.inflate(ResourceIds2.item_content_books_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContentBooksItemBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so when the labeled block is left early it names the
    // view that was missing.
    int id;
    missingId: {
      id = ViewIds.composeProductLabels;
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // nothing matches.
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

      id = ViewIds.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new ItemContentBooksItemBinding((ConstraintLayout) rootView, composeProductLabels,
          ivCatalog, ivDownload, ivMore, progressItem, tvAuthor, tvCatalogName, viewMore);
    }
    // Example: if iv_catalog is found but iv_download is not, id still equals ViewIds.iv_download
    // here, so the resource name of that ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Callers get an exception, not null, when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
