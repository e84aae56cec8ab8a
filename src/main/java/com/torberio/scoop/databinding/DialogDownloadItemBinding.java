/*
 * Gives typed access to the six required children of the dialog_download_item layout, whose root
 * is a ConstraintLayout. Both inflate overloads create the layout and pass its root to bind, which
 * looks each child up in turn and either returns a binding with every field set or reports the
 * first missing ID through Logger5 and throws NullPointerException.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class DialogDownloadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancelDownload;

  /**
   * The binding sets no range or progress on this bar; those come from the layout attributes or
   * from callers.
   */
  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvDownloadDesc;

  @NonNull
  public final TextView tvProgressDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Called only from bind after all six lookups succeeded, so every stored reference is non-null.
   */
  private DialogDownloadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancelDownload, @NonNull ProgressBar progressDownload,
      @NonNull TextView tvDownloadDesc, @NonNull TextView tvProgressDownload,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivCancelDownload = ivCancelDownload;
    this.progressDownload = progressDownload;
    this.tvDownloadDesc = tvDownloadDesc;
    this.tvProgressDownload = tvProgressDownload;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout's root rather than parent is what bind
    // receives; attachToParent true with a null parent then throws at addView.
    View root = inflater.inflate(ResourceIds2.dialog_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each constant must match the ID given in the layout exactly, whatever its naming style; a
      // mismatch makes the lookup return null and bind throw.
      id = ViewIds.ivCancelDownload;
      ImageView ivCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelDownload == null) {
        break missingId;
      }

      id = ViewIds.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = ViewIds.tv_download_desc;
      TextView tvDownloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDesc == null) {
        break missingId;
      }

      id = ViewIds.tvProgressDownload;
      TextView tvProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownload == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and runs only after all six
      // children were found.
      return new DialogDownloadItemBinding((ConstraintLayout) rootView, ivCancelDownload,
          progressDownload, tvDownloadDesc, tvProgressDownload, tvTitle, view);
    }
    // id still holds the ID of the failed lookup, so the message names the first child that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Throws rather than returning a partial binding, for bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
