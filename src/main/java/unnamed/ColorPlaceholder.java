/*
 * A placeholder backed by one reused ColorDrawable. A color change recolors that drawable,
 * publishes it as the state's drawable, and sets it as the background of the target view when a
 * target is attached. The two-argument constructor pins the color, so later color changes are
 * ignored.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class ColorPlaceholder extends Placeholder {
    public final ColorDrawable background = new ColorDrawable();
    public int color = 0;
    /**
     * Set only by the two-argument constructor; once true, onColorChanged does nothing for any
     * later color.
     */
    public boolean fixedColor;

    public ColorPlaceholder(int i) {
        super(i);
    }

    @Override
    public final void onColorChanged(int i) {
        // An unchanged color is skipped, so the view's background is not reassigned needlessly.
        if (!this.fixedColor && this.color != i) {
            this.color = i;
            ColorDrawable colorDrawable = this.background;
            colorDrawable.setColor(i);
            PlaceholderState state = this.state;
            state.drawable = colorDrawable;
            ViewRef target = state.target;
            if (target != null) {
                ((View) target.view).setBackground(colorDrawable);
            }
        }
    }

    public ColorPlaceholder(int i, int i2) {
        this(i);
        this.fixedColor = true;
        ColorDrawable colorDrawable = this.background;
        // color starts at 0, so a fixed color of 0 takes no action here and leaves the state's
        // drawable unset.
        if (this.color != i2) {
            this.color = i2;
            colorDrawable.setColor(i2);
            PlaceholderState state = this.state;
            state.drawable = colorDrawable;
            ViewRef target = state.target;
            if (target != null) {
                ((View) target.view).setBackground(colorDrawable);
            }
        }
    }
}
