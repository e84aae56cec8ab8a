/*
 * Attaches the nested section list to a HeaderWithSectionViewHolder and detaches it on unbind. The
 * holder's constructor configures rvSection right after binding, so this lookup must succeed
 * first.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class HeaderWithSectionViewHolder_ViewBinding implements Unbinder {
  private HeaderWithSectionViewHolder target;

  @UiThread
  public HeaderWithSectionViewHolder_ViewBinding(HeaderWithSectionViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a RecyclerView, throws here, before the holder tries to
    // configure the list.
    target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWithSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of rvSection on the holder would hit a null.
    target.rvSection = null;
  }
}
