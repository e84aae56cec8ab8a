/*
 * Looks up and releases the shared offer views. The cloud and library subclass bindings reach this
 * constructor and this unbind through super.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class OfferViewHolder_ViewBinding implements Unbinder {
  private OfferViewHolder target;

  @UiThread
  public OfferViewHolder_ViewBinding(OfferViewHolder target, View source) {
    this.target = target;

    target.containerOffer = Utils.findRequiredViewAsType(source, R.id.container_offer, "field 'containerOffer'", ConstraintLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.listMode, "field 'imgCover'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Optional lookup that returns null instead of throwing when the id is absent, matching the
    // @Nullable field. A view of another type still throws.
    target.contentType = Utils.findOptionalViewAsType(source, R.id.ivContentType, "field 'contentType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reached either directly or from a subclass unbind after that subclass has cleared its own
    // fields.
    OfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerOffer = null;
    target.imgCover = null;
    target.txtTitle = null;
    target.contentType = null;
  }
}
