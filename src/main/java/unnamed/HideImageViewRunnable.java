package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The view must be an ImageView or run throws. View.INVISIBLE hides the view but keeps its layout
 * space.
 */
public final class HideImageViewRunnable implements Runnable {
    public final View view;

    public HideImageViewRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((ImageView) this.view).setVisibility(View.INVISIBLE);
    }
}
