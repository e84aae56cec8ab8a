/*
 * Stores the ProgressBar on a ProgressBarViewHolder and clears it on unbind, which may be called
 * only once.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class ProgressBarViewHolder_ViewBinding implements Unbinder {
  private ProgressBarViewHolder target;

  @UiThread
  public ProgressBarViewHolder_ViewBinding(ProgressBarViewHolder target, View source) {
    // Kept only so unbind can find the holder again.
    this.target = target;

    // The same id as the holder's annotation; the two must stay equal.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.shimmer_tv_validate_payment, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressBarViewHolder target = this.target;
    // Throws on a second call because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
