/*
 * Shared constant state for FocusRingDrawable: it holds the ring's geometry, colours, shape,
 * bounds and state set, and every drawable it creates receives this same state object. The copy
 * constructor duplicates another state and gives the copy its own bounds and state-set objects
 * and, for two shape kinds, its own shape. Numeric fields start at Integer.MIN_VALUE or Float.NaN.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {

    public Drawable.ConstantState delegate;
    public int changingConfigurations = 0;

    public boolean enabled = false;

    public int leftInset = Integer.MIN_VALUE;
    public boolean visible = false;
    public int topInset = Integer.MIN_VALUE;
    public int rightInset = Integer.MIN_VALUE;
    public int bottomInset = Integer.MIN_VALUE;

    public int strokeWidth = Integer.MIN_VALUE;
    public float strokeRadius = Float.NaN;
    public int strokeColor = Integer.MIN_VALUE;
    public float strokeAlpha = Float.NaN;

    public int fillColor = Integer.MIN_VALUE;
    public float fillAlpha = Float.NaN;

    public int shadowColor = Integer.MIN_VALUE;
    public float shadowRadius = Float.NaN;
    public int glowColor = Integer.MIN_VALUE;
    public float glowRadius = Float.NaN;

    public int tint = Integer.MIN_VALUE;
    public ShapeState shape = null;
    public int width = Integer.MIN_VALUE;
    public int height = Integer.MIN_VALUE;

    public Rect bounds = null;

    public int[] stateSet = FocusRingDrawable.q;

    /**
     * A null source leaves every field at its default, including stateSet, which then still refers
     * to FocusRingDrawable.q itself.
     */
    public FocusRingState(FocusRingState other) {
        if (other != null) {
            this.delegate = other.delegate;

            this.changingConfigurations = other.changingConfigurations;

            this.enabled = other.enabled;

            this.leftInset = other.leftInset;
            this.visible = other.visible;
            this.topInset = other.topInset;
            this.rightInset = other.rightInset;
            this.bottomInset = other.bottomInset;

            this.strokeWidth = other.strokeWidth;
            this.strokeRadius = other.strokeRadius;
            this.strokeColor = other.strokeColor;
            this.strokeAlpha = other.strokeAlpha;

            this.fillColor = other.fillColor;
            this.fillAlpha = other.fillAlpha;

            this.shadowColor = other.shadowColor;
            this.shadowRadius = other.shadowRadius;
            this.glowColor = other.glowColor;
            this.glowRadius = other.glowRadius;

            this.tint = other.tint;

            // Drawable2 and StateListBuilder shapes are rebuilt into new objects; any other shape,
            // null included, is shared with the source.
            if(other.shape instanceof Drawable2) {
                this.shape = new Drawable2.Builder((Drawable2)other.shape).build();

            } else if(other.shape instanceof StateListBuilder) {
                this.shape = new StateListState((StateListBuilder)other.shape).build();

            } else {
                this.shape = other.shape;
            }

            this.width = other.width;
            this.height = other.height;

            // A null source rect stays null; otherwise the copy gets its own Rect.
            if(other.bounds != null) {
                this.bounds = new Rect(other.bounds);
            }

            // The source's stateSet must be non-null, since its length is read.
            this.stateSet = Arrays.copyOf(other.stateSet, other.stateSet.length);
        }
    }

    @Override
    public int getChangingConfigurations() {

        // Own flags are ORed with the delegate's, e.g. 0x4 here and 0x80 from the delegate give
        // 0x84; without a delegate only the own flags count.
        int changingConfigurations = this.changingConfigurations;
        if(this.delegate != null) {
            changingConfigurations |= this.delegate.getChangingConfigurations();
        }
        return changingConfigurations;
    }

    @Override
    public Drawable newDrawable() {
        return new FocusRingDrawable(this, null, null);
    }

    /**
     * Passes the given Resources along; the no-argument form passes null.
     */
    @Override
    public Drawable newDrawable(Resources res) {
        return new FocusRingDrawable(this, res, null);
    }

}
