/*
 * Finds the title and subtitle TextViews for a HeaderWithSubtitleViewHolder and later releases
 * them. Both views are required.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class HeaderWithSubtitleViewHolder_ViewBinding implements Unbinder {
  private HeaderWithSubtitleViewHolder target;

  @UiThread
  public HeaderWithSubtitleViewHolder_ViewBinding(HeaderWithSubtitleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the view is missing, and
    // also if it is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWithSubtitleViewHolder target = this.target;
    // Target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubtitle = null;
  }
}
