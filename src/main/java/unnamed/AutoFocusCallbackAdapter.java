/*
 * Relays each camera auto-focus callback, whatever its success flag, by posting a
 * DispatchRunnable4 built with this adapter and 14 to the owner's handler.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusCallbackAdapter implements Camera.AutoFocusCallback {

    public final AnimationController owner;

    public AutoFocusCallbackAdapter(AnimationController animationController) {
        this.owner = animationController;
    }

    @Override
    public final void onAutoFocus(boolean z, Camera camera) {
        this.owner.handler.post(new DispatchRunnable4(this, 14));
    }
}
