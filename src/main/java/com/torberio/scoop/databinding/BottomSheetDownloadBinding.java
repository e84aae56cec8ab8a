/*
 * Gives typed access to the seven required child views of the layout
 * ResourceIds2.bottom_sheet_download, whose root must be a LinearLayout. inflate inflates the
 * resource and optionally adds the root to a parent before passing it to bind. bind can also be
 * called directly on an existing tree. bind fetches each child by id, stops at the first one it
 * cannot find, and otherwise passes all of them to the private constructor, so a returned binding
 * never holds a null field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class BottomSheetDownloadBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvProgressDownload;

  /**
   * Typed as MaterialDivider, so the view under this id must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final MaterialDivider view;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private BottomSheetDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerProgress, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressDownload, @NonNull TextView tvBookTitle,
      @NonNull TextView tvDownload, @NonNull TextView tvProgressDownload,
      @NonNull MaterialDivider view) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
    this.ivClose = ivClose;
    this.progressDownload = progressDownload;
    this.tvBookTitle = tvBookTitle;
    this.tvDownload = tvDownload;
    this.tvProgressDownload = tvProgressDownload;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The resulting root is not attached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated root instead of the parent.
    // Attaching is then done by hand. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(ResourceIds2.bottom_sheet_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report below.
    int id;
    // The last value written to id identifies the failed lookup when control breaks out. Lookups
    // run in declaration order, so only the first missing view is named.
    missingId: {
      id = ViewIds.containerProgress;
      // Returns null when no child of rootView has this id. A view of the wrong class under the id
      // throws ClassCastException on assignment instead.
      ConstraintLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = ViewIds.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = ViewIds.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ViewIds.tvProgressDownload;
      TextView tvProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownload == null) {
        break missingId;
      }

      id = ViewIds.view;
      MaterialDivider view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException once every child has been found.
      return new BottomSheetDownloadBinding((LinearLayout) rootView, containerProgress, ivClose,
          progressDownload, tvBookTitle, tvDownload, tvProgressDownload, view);
    }
    // Only reached after a failed lookup. It logs the resource name and throws, so the failure
    // surfaces at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
