/*
 * Display transformation that first applies the single-line transformation of its parent, which
 * replaces line breaks, and then upper-cases the result with the locale field.
 */
package unnamed;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation extends SingleLineTransformationMethod {
    public Locale locale;

    @Override // android.text.method.SingleLineTransformationMethod, android.text.method.ReplacementTransformationMethod, android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence transformation = super.getTransformation(charSequence, view);
        if (transformation != null) {
            // The result is a plain String, so styling spans on the input are not kept.
            return transformation.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
