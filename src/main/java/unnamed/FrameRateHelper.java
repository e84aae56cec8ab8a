/*
 * Forwards a frame rate to View.setRequestedFrameRate, with DoNotInline keeping that platform call
 * out of callers.
 */
package unnamed;

import android.view.View;

public final class FrameRateHelper {
    public static final FrameRateHelper INSTANCE = new FrameRateHelper();

    @androidx.annotation.DoNotInline
    public static final void setRequestedFrameRate(View view, float frameRate) {
        view.setRequestedFrameRate(frameRate);
    }
}
