/*
 * Base for copying TextView settings onto a StaticLayout.Builder through the abstract
 * applyToBuilder. isHorizontallyScrolling calls getHorizontallyScrolling reflectively and passes
 * false as the fallback.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutBuilder {
    public boolean isHorizontallyScrolling(TextView textView) {
        return (Boolean) ReflectionHelper.invokeWithDefault(textView, "getHorizontallyScrolling", Boolean.FALSE);
    }

    public abstract void applyToBuilder(StaticLayout.Builder builder, TextView textView);
}
