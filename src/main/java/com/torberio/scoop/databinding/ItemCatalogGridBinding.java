/*
 * Binds the catalog grid cell layout, ResourceIds2.item_catalog_grid, to nine typed fields: a
 * Compose host for product labels, three images, a frame, a progress bar, two text views and a
 * plain view. inflate creates the tree and forwards its root to bind. bind walks the children in a
 * fixed order and builds the holder only after every one is found. The first absent child triggers
 * the shared report and an exception, so a returned binding never has a null field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemCatalogGridBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ComposeView, so the labels inside it are drawn by Compose content that the holder of this
   * binding must set; the binding only exposes the host view.
   */
  public final ComposeView composeProductLabels;

  public final ImageView ivCatalog;

  public final ImageView ivDownload;

  public final ImageView ivMore;

  public final FrameLayout layoutCatalog;

  public final ProgressBar progressItem;

  public final TextView tvAuthor;

  public final TextView tvCatalogName;

  /**
   * Declared as a plain View, so any view type carrying this id in the layout passes the lookup
   * without a type error.
   */
  public final View viewMore;

  private ItemCatalogGridBinding(ConstraintLayout rootView,
      ComposeView composeProductLabels, ImageView ivCatalog,
      ImageView ivDownload, ImageView ivMore,
      FrameLayout layoutCatalog, ProgressBar progressItem,
      TextView tvAuthor, TextView tvCatalogName, View viewMore) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.layoutCatalog = layoutCatalog;
    this.progressItem = progressItem;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.viewMore = viewMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCatalogGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the cell gets its parent's layout params without being added;
   * attachToParent true adds it and then requires a non-null parent.
   */
  public static ItemCatalogGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_catalog_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in the order the fields are declared; e.g. if the first five succeed and
   * progressItem is missing, id holds ViewIds.progressItem and the report names that view.
   */
  public static ItemCatalogGridBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = ViewIds.composeProductLabels;
      // The result is cast to ComposeView at this assignment, so a view with this id but of
      // another type throws ClassCastException here, before the missing-view path.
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

      id = ViewIds.view_more;
      // Because viewMore is typed as View, this last lookup can fail only when the id is absent,
      // never through a type mismatch.
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out, so the constructor always receives
      // non-null views.
      return new ItemCatalogGridBinding((ConstraintLayout) rootView, composeProductLabels, ivCatalog,
          ivDownload, ivMore, layoutCatalog, progressItem, tvAuthor, tvCatalogName, viewMore);
    }
    // id holds whichever lookup failed, because each step writes id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // An exception signals failure; callers never get null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
