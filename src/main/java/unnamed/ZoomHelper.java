/*
 * Applies a pinch zoom to the mm8 state's matrix around a focus point, then calls a() on the
 * state.
 */
package unnamed;

public final class ZoomHelper {
    public final mm8 state;

    public ZoomHelper(mm8 state) {
        this.state = state;
    }

    public final void zoomBy(float scaleFactor, float focusX, float focusY) {
        // The scale is applied only when it does not push past a limit: growing needs d() below e,
        // shrinking needs d() above c, and a factor of exactly 1 needs both.
        if ((this.state.d() < this.state.e || scaleFactor < 1.0f) && (this.state.d() > this.state.c || scaleFactor > 1.0f)) {
            this.state.m.postScale(scaleFactor, scaleFactor, focusX, focusY);
            this.state.a();
        }
    }
}
