/*
 * Feeds image load callbacks into a drawable holder whose animation follows a lifecycle. The
 * ready, failed and cleared callbacks all go through applyResource. It turns the resource into a
 * Drawable with the view's resources, stops any animation on the outgoing drawable, installs the
 * new one, then starts or stops it. That last step reads isStarted, which onStart and onStop set.
 * For a non-null resource, applyResource casts this to ViewImageTarget to reach its view, so the
 * subclass must be one.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class AnimatableLifecycleObserver implements ImageTarget, DrawableTarget, DefaultLifecycleObserver {
    /**
     * Set true by onStart and false by onStop; updateAnimationState reads it to decide whether the
     * current drawable should run.
     */
    public boolean isStarted;

    public abstract void setDrawable(Drawable d);

    @Override
    public abstract Drawable getCurrentDrawable();

    @Override
    public final void onImageReady(CacheResource cacheResource) {
        applyResource(cacheResource);
    }

    @Override
    public final void onImageFailed(CacheResource cacheResource) {
        applyResource(cacheResource);
    }

    @Override
    public final void onImageCleared(CacheResource cacheResource) {
        applyResource(cacheResource);
    }

    public final void updateAnimationState() {
        Drawable drawable = getCurrentDrawable();

        // Drawables that are not Animatable are left untouched.
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;

        if (animatable == null) {
            return;
        }

        if (isStarted) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void applyResource(CacheResource resource) {
        Drawable drawable;

        if (resource != null) {
            drawable = DrawableImagesKt.asDrawable(
                    resource,
                    ((ViewImageTarget) this).view.getResources()
            );
        } else {
            drawable = null;
        }

        Drawable currentDrawable = getCurrentDrawable();

        Animatable animatable = currentDrawable instanceof Animatable ? (Animatable) currentDrawable : null;

        // The outgoing drawable is stopped before it is replaced, so it does not keep animating
        // once detached.
        if (animatable != null) {
            animatable.stop();
        }

        setDrawable(drawable);

        // The new drawable starts only if the lifecycle is currently started, otherwise it is
        // stopped.
        updateAnimationState();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        isStarted = true;
        updateAnimationState();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        isStarted = false;
        updateAnimationState();
    }
}
