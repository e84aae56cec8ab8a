/*
 * Holds a zoomable image, a progress bar and an error text from the item_preview layout, all under
 * a RelativeLayout root. inflate builds the tree, and bind looks up img_preview, then progressBar,
 * then txt_error_message, stopping at the first one missing with a NullPointerException naming its
 * field. Only when all three exist does bind cast the root and build the binding through the
 * private constructor.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.customview.ZoomImageView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ZoomImageView, so the view under img_preview must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZoomImageView imgPreview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtErrorMessage;

  private ItemPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ZoomImageView imgPreview,
      @NonNull ProgressBar progressBar, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.progressBar = progressBar;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "imgPreview";
      ZoomImageView imgPreview = rootView.findViewById(R.id.img_preview);
      if (imgPreview == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "txtErrorMessage";
      TextView txtErrorMessage = rootView.findViewById(R.id.txt_error_message);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The root cast happens last, after all three children are found.
      return new ItemPreviewBinding((RelativeLayout) rootView, imgPreview, progressBar,
          txtErrorMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
