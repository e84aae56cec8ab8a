/*
 * After each layout, shifts the view by half the difference between its width and height on each
 * axis.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.presentation.reader.ReaderActivity;

public final class LayoutCenterListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        ReaderActivity.Companion companion = ReaderActivity.Companion;
        int width = r - l;
        int height = b - t;
        // Example: a 400 by 100 view moves by +150 on x and -150 on y.
        v.setTranslationX((width - height) / 2.0f);
        v.setTranslationY((height - width) / 2.0f);
    }
}
