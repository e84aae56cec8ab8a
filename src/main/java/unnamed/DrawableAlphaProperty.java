/*
 * Lets animators and other Property users read and write a Drawable's alpha as an Integer under
 * the name drawableAlphaCompat.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableAlphaProperty extends Property {
    
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA_COMPAT =
            new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");

    public DrawableAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Object get(Object object) {
        return ((Drawable)object).getAlpha();
    }

    /**
     * Unboxes the value, so a null Integer throws NullPointerException.
     */
    @Override
    public void set(Object object, Object value) {
        ((Drawable)object).setAlpha((Integer) value);
    }
}
