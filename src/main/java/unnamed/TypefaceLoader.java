/*
 * Contract for creating a Typeface from a weight and an int, optionally with a font family.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface createTypeface(FontWeight fontWeight, int i);

    Typeface createVariationTypeface(TypefaceFontFamily typefaceFontFamily, FontWeight fontWeight, int i);
}
