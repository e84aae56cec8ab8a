/*
 * Binds the image preview dialog layout, whose LinearLayout root holds a single TouchImageView.
 * inflate builds the tree, and bind resolves that one view or throws if it is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ortiz.touchview.TouchImageView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; bind fails unless a TouchImageView with ViewIds.ivPictureDialog sits
   * under the root.
   */
  @NonNull
  public final TouchImageView ivPictureDialog;

  private DialogImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView ivPictureDialog) {
    this.rootView = rootView;
    this.ivPictureDialog = ivPictureDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so a
    // true value needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ViewIds.ivPictureDialog;
      TouchImageView ivPictureDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureDialog == null) {
        break missingId;
      }

      return new DialogImagePreviewBinding((LinearLayout) rootView, ivPictureDialog);
    }
    // With one lookup, reaching this line always means ivPictureDialog was missing, and its
    // resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
};
