/*
 * Platform EdgeEffect that carries a public pullDistance and a density-based edgeThreshold. Every
 * absorb, pull and release resets pullDistance to zero before the platform behaviour runs, so it
 * only holds a value that other code sets between those calls.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.compose.ui.unit.AndroidDensity_androidKt;

public final class PullDistanceEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float edgeThreshold;
    public PullDistanceEdgeEffect(Context context) {
        super(context);
        // The density factor times 1, i.e. one density-independent pixel in pixels; a density of
        // 2.75 gives 2.75.
        edgeThreshold = AndroidDensity_androidKt.Density(context).getDensity() * 1.0F;
    }

    @Override
    public final void onAbsorb(int velocity) {
        pullDistance = 0;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float distExpandedPixels, float finalDeltaPixelsConsumed) {
        pullDistance = 0;
        super.onPull(distExpandedPixels, finalDeltaPixelsConsumed);
    }

    @Override
    public final void onPull(float distExpandedPixels) {
        pullDistance = 0;
        super.onPull(distExpandedPixels);
    }

    @Override
    public final void onRelease() {
        pullDistance = 0;
        super.onRelease();
    }
}
