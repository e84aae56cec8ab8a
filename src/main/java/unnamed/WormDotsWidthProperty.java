/*
 * A FloatPropertyCompat that reads and writes a float on one of three targets, chosen by the
 * constructor used. Kind 0 is a FloatValueHolder's value, kind 1 applies a wrapped FloatProperty
 * to the object passed in, and kind 2 is the layout width of the indicator's view. getValue and
 * setValue switch on the same kind.
 */
package unnamed;

import android.util.FloatProperty;
import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class WormDotsWidthProperty extends FloatPropertyCompat {
    public final int kind;
    public final Object target;

    public WormDotsWidthProperty(WormDotsIndicator indicator) {
        super("DotsWidth");
        this.kind = 2;
        this.target = indicator;
    }

    public WormDotsWidthProperty(String name, FloatProperty floatProperty) {
        super(name);
        this.kind = 1;
        this.target = floatProperty;
    }

    public WormDotsWidthProperty(FloatValueHolder holder) {
        super("FloatValueHolder");
        this.kind = 0;
        this.target = holder;
    }

    @Override
    public final float getValue(Object object) {
        // Kind 0 falls out of the switch to the holder read below. Every kind other than 0 or 1,
        // which the constructors set only as 2, reads the indicator's view width and ignores the
        // object argument.
        switch (this.kind) {
            default: {
                View view = ((WormDotsIndicator) this.target).h;
                return view.getLayoutParams().width;
            }
            case 1: {
                return ((Float) ((FloatProperty) this.target).get(object)).floatValue();
            }
            case 0:
        }
        return ((FloatValueHolder) this.target).value;
    }

    @Override
    public final void setValue(Object object, float value) {
        switch (this.kind) {
            default: {
                WormDotsIndicator indicator = (WormDotsIndicator) this.target;
                View view = indicator.h;
                // The cast truncates toward zero, so 12.9 becomes 12. Changing the layout params
                // alone does not resize the view, which is why requestLayout follows.
                view.getLayoutParams().width = (int) value;
                indicator.h.requestLayout();
                return;
            }
            case 1: {
                ((FloatProperty) this.target).setValue(object, value);
                return;
            }
            case 0:
        }
        ((FloatValueHolder) this.target).value = value;
    }
}
