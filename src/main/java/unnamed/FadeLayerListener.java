/*
 * Animator listener for a fading view. On start it moves a view with overlapping rendering onto a
 * hardware layer, and on end it removes the layer only if it added one. On cancel or a
 * non-reversed end it passes 1.0 to qzc.a.s0. One transition callback stores the view's alpha in a
 * tag and another clears it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeLayerListener extends AnimatorListenerAdapter implements j6c {
    public boolean layerChanged;
    public final View view;

    public FadeLayerListener(final View view) {
        this.layerChanged = false;
        this.view = view;
    }

    @Override
    public final void a(final n6c n6c) {
        this.view.setTag(b89.transition_pause_alpha, null);
    }

    @Override
    public final void b(final n6c n6c) {
    }

    @Override
    public final void c(final n6c n6c) {
    }

    @Override
    public final void d(final n6c n6c) {
    }

    @Override
    public final void e(final n6c n6c) {
    }

    @Override
    public final void f(final n6c n6c) {
        final View view = this.view;
        float alpha;
        // A view that is not VISIBLE (0) is stored as alpha 0.
        if (view.getVisibility() == 0) {
            alpha = qzc.a.U(view);
        }
        else {
            alpha = 0.0f;
        }
        view.setTag(b89.transition_pause_alpha, (Object)alpha);
    }

    public void onAnimationCancel(final Animator animator) {
        qzc.a.s0(this.view, 1.0f);
    }

    public void onAnimationEnd(final Animator animator) {
        this.onAnimationEnd(animator, false);
    }

    public void onAnimationEnd(final Animator animator, final boolean b) {
        if (this.layerChanged) {
            this.view.setLayerType(0, null);
        }
        if (!b) {
            qzc.a.s0(this.view, 1.0f);
        }
    }

    public void onAnimationStart(final Animator animator) {
        final View view = this.view;
        // Type 0 is LAYER_TYPE_NONE and 2 is LAYER_TYPE_HARDWARE. A view that already has a layer
        // keeps it, and layerChanged then stays false.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }
}
