/*
 * Sets a StaticLayout builder's text direction from the given TextView.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier extends TextLayoutBuilder {
    @Override
    public void applyToBuilder(StaticLayout.Builder builder, TextView textView) {
        // The heuristic is fetched by reflection, and FIRSTSTRONG_LTR is passed as the helper's
        // fallback value.
        builder.setTextDirection((TextDirectionHeuristic) ReflectionHelper.invokeOrDefault(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
    }
}
