/*
 * Static factories for listeners used when animating a DrawerLayout's scrim closed; each returns a
 * dispatching listener bound to the layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerScrimListeners {

    /**
     * Alpha channel taken from a packed ARGB colour constant by Color.alpha.
     */
    public static final int DEFAULT_SCRIM_ALPHA = Color.alpha(-1728053248);

    public static ValueAnimator.AnimatorUpdateListener getScrimCloseAnimatorUpdateListener(
            DrawerLayout drawerLayout) {
        return new DispatchingUpdateListener(drawerLayout, 3);
    }

    public static Animator.AnimatorListener getScrimCloseAnimatorListener(
            DrawerLayout drawerLayout, View drawerView) {
        // The close listener also receives the drawer view, unlike the update listener.
        return new DispatchingAnimatorListener(2, drawerLayout, drawerView);
    }
}
