/*
 * Implements six callbacks for one ImageViewerView in a single one-argument function class, chosen
 * by kind. Kinds 0 to 2 handle a page change and fade-out and fade-in requests carrying a
 * duration. Kinds 3 and 4 take MotionEvents and return Boolean.FALSE, and every other kind stores
 * a SwipeDirection on the viewer. A value of the wrong type for the kind fails with
 * ClassCastException.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

public final class ImageViewerCallbacks extends LambdaBase implements Function1 {
    /**
     * Every value above 4 shares the swipe-direction branch.
     */
    public final int kind;
    public final ImageViewerView viewer;

    public ImageViewerCallbacks(final ImageViewerView viewer, final int kind) {
        super(1);
        this.kind = kind;
        this.viewer = viewer;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final int intValue = ((Number)o).intValue();
                final ImageView view = this.viewer.l;
                // When l is null, only the page-change listener is notified.
                if (view != null) {
                    // On every page change, l is hidden while the viewer reports its start
                    // position and shown otherwise.
                    if (ImageViewerView._access$isAtStartPosition$p(this.viewer)) {
                        ViewExtensions.makeInvisible(view);
                    } else {
                        ViewExtensions.makeVisible(view);
                    }
                }
                final Function1 onPageChange$imageviewer_release = this.viewer.getOnPageChange$imageviewer_release();
                if (onPageChange$imageviewer_release != null) {
                    onPageChange$imageviewer_release.invoke(intValue);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final long longValue = ((Number)o).longValue();
                // The fade-out starts h from its current alpha rather than a fixed value and ends
                // at 0 over the given duration.
                final View v = this.viewer.h;
                final Float alpha = this.viewer.h.getAlpha();
                final Float value = 0.0f;
                ViewExtensions.animateAlpha(v, alpha, value, longValue);
                final View overlayView$imageviewer_release = this.viewer.getOverlayView$imageviewer_release();
                if (overlayView$imageviewer_release != null) {
                    final View overlayView$imageviewer_release2 = this.viewer.getOverlayView$imageviewer_release();
                    // The overlay fades over the same duration from its own alpha, read by a
                    // second getter call; if that call returns null, null is passed as the start.
                    ViewExtensions.animateAlpha(overlayView$imageviewer_release, (overlayView$imageviewer_release2 != null) ? Float.valueOf(overlayView$imageviewer_release2.getAlpha()) : null, value, longValue);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final long longValue2 = ((Number)o).longValue();
                final View h = this.viewer.h;
                final Float value2 = 0.0f;
                final Float value3 = 1.0f;
                // The fade-in passes 0 as the start even when h is partly visible, for example at
                // alpha 0.4.
                ViewExtensions.animateAlpha(h, value2, value3, longValue2);
                final View overlayView$imageviewer_release3 = this.viewer.getOverlayView$imageviewer_release();
                if (overlayView$imageviewer_release3 != null) {
                    ViewExtensions.animateAlpha(overlayView$imageviewer_release3, value2, value3, longValue2);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final MotionEvent motionEvent = (MotionEvent)o;
                // The tap is forwarded only when m.d0 is set, and FALSE is returned either way.
                if (this.viewer.m.d0) {
                    ImageViewerView._access$handleSingleTap(this.viewer, motionEvent, this.viewer.u);
                }
                return Boolean.FALSE;
            }
            case 4: {
                final MotionEvent motionEvent2 = (MotionEvent)o;
                this.viewer.t = !this.viewer.c();
                return Boolean.FALSE;
            }
            default: {
                final SwipeDirection swipeDirection = (SwipeDirection)o;
                this.viewer.v = swipeDirection;
                return Unit.INSTANCE;
            }
        }
    }
}
