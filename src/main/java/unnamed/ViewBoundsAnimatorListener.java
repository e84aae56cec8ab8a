package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * An {@link AnimatorListenerAdapter} that holds a {@link ViewBounds}.
 */
public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
  private final ViewBounds mViewBounds;

  public ViewBoundsAnimatorListener(ViewBounds viewBounds) {
    mViewBounds = viewBounds;
  }
}
