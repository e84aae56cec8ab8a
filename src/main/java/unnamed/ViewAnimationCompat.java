package unnamed;

import android.view.View;

/**
 * Posts the action to run on the view's next animation frame.
 */
public abstract class ViewAnimationCompat {
	public static void postOnAnimation(View v, Runnable action) {
		v.postOnAnimation(action);
	}
}
