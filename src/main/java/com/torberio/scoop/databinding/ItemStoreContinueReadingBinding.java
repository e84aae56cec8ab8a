/*
 * Binds the item_store_continue_reading layout, a ConstraintLayout root holding a ComposeView for
 * product labels, two images, a ProgressBar and a progress text. inflate builds the tree and calls
 * bind. bind resolves the five children in order and stops at the first absent one by reporting
 * its resource name and throwing a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ItemStoreContinueReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children; bind sets no composable content on it.
   */
  @NonNull
  public final ComposeView composeProductLabels;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar progressItem;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private; bind supplies all five views after a complete lookup.
   */
  private ItemStoreContinueReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeProductLabels, @NonNull ImageView ivCatalog,
      @NonNull ImageView ivDownload, @NonNull ProgressBar progressItem,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.ivDownload = ivDownload;
    this.progressItem = progressItem;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreContinueReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreContinueReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params without attaching it;
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_store_continue_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreContinueReadingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message below.
    int id;
    // If composeProductLabels is absent, id is ViewIds.composeProductLabels at the break and none
    // of the four later views is searched for.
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

      id = ViewIds.progressItem;
      ProgressBar progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new ItemStoreContinueReadingBinding((ConstraintLayout) rootView, composeProductLabels,
          ivCatalog, ivDownload, progressItem, tvProgress);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
