/*
 * Sunset element that inflates element_sunset into an AnimatedLayout and sets a duration of 500
 * and an alpha of 51 in both constructors. show and hide differ only in the first flag passed to
 * showView.
 */
package com.torberio.scoop.element;

import android.content.Context;
import android.util.AttributeSet;

import com.torberio.scoop.R;
import com.torberio.scoop.baselayout.AnimatedLayout;

public class SunsetView extends AnimatedLayout {

    private static int LAYOUT = R.layout.element_sunset;
    private static int LAYOUT_ID = R.id.sunset_layout;

    public SunsetView(Context context) {
        super(context, LAYOUT, LAYOUT_ID, false);
        initialize(context);
    }
    public SunsetView(Context context, AttributeSet attrs) {
        super(context, attrs, LAYOUT, LAYOUT_ID, false);
        initialize(context);
    }

    private void initialize(Context context) {
        setAnimationDuration(500);
        setAlpha(51);
    }

    public void show() {
        showView(true, true);
    }

    public void hide() {
        showView(false, true);
    }

}
