/*
 * Binds and releases the download and content-type views of a CloudViewHolder, on top of the views
 * its parent binding handles. The constructor first lets the parent binding fill the shared offer
 * fields, then looks up the five extra views. Unbind clears the extra fields first and then hands
 * over to the parent to clear the shared ones.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class CloudViewHolder_ViewBinding extends OfferViewHolder_ViewBinding {

  /**
   * Kept apart from the parent's own target so each level checks and clears only its own fields.
   */
  private CloudViewHolder target;

  @UiThread
  public CloudViewHolder_ViewBinding(CloudViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView returns a plain View, so no widget type is checked for the overlay. A
    // missing id still throws an IllegalStateException naming the field.
    target.viewFilter = Utils.findRequiredView(source, R.id.view_filter, "field 'viewFilter'");
    target.frameDownload = Utils.findRequiredViewAsType(source, R.id.frame_download, "field 'frameDownload'", FrameLayout.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.txtDownloadProgress = Utils.findRequiredViewAsType(source, R.id.txt_download_progress, "field 'txtDownloadProgress'", TextView.class);
    target.imgContentType = Utils.findRequiredViewAsType(source, R.id.ivContentType, "field 'imgContentType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFilter = null;
    target.frameDownload = null;
    target.imgDownload = null;
    target.txtDownloadProgress = null;
    target.imgContentType = null;

    // Must come after this class's fields are cleared. The parent keeps its own target and throws
    // if it was already cleared.
    super.unbind();
  }
}
