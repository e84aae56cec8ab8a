/*
 * Animates the alpha of the pk1 held in the SwipeRefreshLayout's z field from startAlpha to
 * endAlpha as the animation runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int startAlpha, int endAlpha) {
        this.layout = swipeRefreshLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        pk1 progress = layout.z;
        int startAlpha = this.startAlpha;
        // Linear interpolation, truncated to int: going from 76 to 255, interpolatedTime 0.5 gives
        // 179 × 0.5 + 76 = 165.5, which is set as 165.
        progress.setAlpha((int) ((endAlpha - startAlpha) * interpolatedTime + startAlpha));
    }
}
