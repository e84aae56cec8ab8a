/*
 * Binds the downloading snackbar layout to typed fields: a ConstraintLayout root holding an image,
 * a progress bar and two text views. The inflate overloads build the views from the layout
 * resource and hand the root to bind, which is the only way to get an instance. bind throws a
 * NullPointerException naming the first required child it cannot find beneath the root.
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

  private SnackbarDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCatalog, @NonNull ProgressBar progressbarDownload,
      @NonNull TextView tvCatalogName, @NonNull TextView tvTime) {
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
    // No parent is given, so the root is built without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, rather than through the inflater, keeps root as the layout's own
    // ConstraintLayout. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.snackbar_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarDownloadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order: image, progress bar, name text, time text. If both the
    // progress bar and the time text are absent, only R.id.progressbar_download is reported,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.progressbar_download;
      ProgressBar progressbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDownload == null) {
        break missingId;
      }

      id = R.id.tv_catalog_name;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after all four children were found.
      return new SnackbarDownloadingBinding((ConstraintLayout) rootView, ivCatalog,
          progressbarDownload, tvCatalogName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
