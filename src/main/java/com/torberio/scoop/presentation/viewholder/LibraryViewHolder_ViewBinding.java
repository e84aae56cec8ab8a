/*
 * Binds the library-specific views of a LibraryViewHolder after the parent binding has filled the
 * shared offer views. Unbind reverses this order, clearing this class's fields first and then the
 * parent's.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class LibraryViewHolder_ViewBinding extends OfferViewHolder_ViewBinding {
  /**
   * This class's own reference to the holder, separate from the parent binding's, so each class
   * checks its own unbind.
   */
  private LibraryViewHolder target;

  @UiThread
  public LibraryViewHolder_ViewBinding(LibraryViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.viewFilter = Utils.findRequiredView(source, R.id.view_filter, "field 'viewFilter'");
    target.frameDownload = Utils.findRequiredViewAsType(source, R.id.frame_download, "field 'frameDownload'", FrameLayout.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    // Uses the same id as the parent's optional contentType field, but this lookup is required, so
    // a layout without that view fails here.
    target.imgContentType = Utils.findRequiredViewAsType(source, R.id.ivContentType, "field 'imgContentType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFilter = null;
    target.frameDownload = null;
    target.imgDownload = null;
    target.ivAction = null;
    target.imgContentType = null;

    // Must follow the field clearing above; the parent then nulls containerOffer, imgCover,
    // txtTitle and contentType.
    super.unbind();
  }
}
