/*
 * Binds the ResourceIds2.snackbar_downloading tree: inflate reads the layout and hands its root to
 * bind, which looks up four children by id in a fixed order and builds the instance only when all
 * are found. The first missing child stops the lookups; its resource name goes to Logger5.report
 * and a NullPointerException is thrown.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Binding for ResourceIds2.snackbar_downloading, with a ConstraintLayout root and four required
 * children that bind assigns once.
 */
public final class SnackbarDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ProgressBar progressbarDownload;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvTime;

  /**
   * No checks here; bind calls this only after every lookup returned non-null. tvCatalogName and
   * tvTime share a type, so swapping them in bind's call would compile and misbind.
   */
  private SnackbarDownloadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCatalog,
      @NonNull ProgressBar progressbarDownload, @NonNull TextView tvCatalogName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCatalog = ivCatalog;
    this.progressbarDownload = progressbarDownload;
    this.tvCatalogName = tvCatalogName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // returns the layout root itself.
    View root = inflater.inflate(ResourceIds2.snackbar_downloading, parent, false);
    // A true flag with a null parent fails at addView; the view is added before bind, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarDownloadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      // If progressbar_download is absent, the two TextView lookups never run and the message
      // names progressbar_download.
      id = ViewIds.progressbar_download;
      ProgressBar progressbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDownload == null) {
        break missingId;
      }

      id = ViewIds.tv_catalog_name;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all four children are found.
      return new SnackbarDownloadingBinding((ConstraintLayout) rootView, ivCatalog,
          progressbarDownload, tvCatalogName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
