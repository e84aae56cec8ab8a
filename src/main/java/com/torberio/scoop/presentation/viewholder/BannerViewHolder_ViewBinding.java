/*
 * Fills and clears the view fields of a BannerViewHolder. The constructor looks each view up in
 * the item view and stores it on the holder, and unbind later drops those references.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder; it becomes null once unbind has run, which is how a
   * second call is detected.
   */
  private BannerViewHolder target;

  @UiThread
  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    target.cardBanner = Utils.findRequiredViewAsType(source, R.id.card_banner, "field 'cardBanner'", CardView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'imgBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.cardBanner = null;
    target.imgBanner = null;
  }
}
