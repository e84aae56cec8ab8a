/*
 * Runnable that sets a stored drawable as the icon of a stored MaterialButton when it runs. Both
 * branches of the mode switch lead to the same setIcon call, so the icon is applied whatever mode
 * was given.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class IconApplier implements Runnable {
    public final int mode;
    public final MaterialButton button;
    public final Drawable icon;

    public IconApplier(MaterialButton materialButton, Drawable drawable, int mode) {
        this.mode = mode;
        this.button = materialButton;
        this.icon = drawable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int[] states = MaterialButton.N;
                break;
            default:
                int[] states2 = MaterialButton.N;
                break;
        }
        this.button.setIcon(this.icon);
    }
}
