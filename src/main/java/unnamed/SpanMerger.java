/*
 * Merges two TranslationEntry values field by field, preferring first and filling any null label
 * or component from second; first (null, C) with second (L, D) gives (L, C).
 */
package unnamed;

public final class SpanMerger implements PairFunction {
    public static final SpanMerger INSTANCE = new SpanMerger();

    @Override
    public final Object invoke(Object first, Object second) {
        String label;
        TranslationEntry current = (TranslationEntry) first;
        TranslationEntry fallback = (TranslationEntry) second;
        if (current == null || (label = current.label) == null) {
            // second must be non-null here; if its label is also null, the merged label is null.
            label = fallback.label;
        }
        ComponentBase componentBase = null;
        if (current != null) {
            componentBase = current.component;
        }
        if (componentBase == null) {
            return new TranslationEntry(label, fallback.component);
        }
        return new TranslationEntry(label, componentBase);
    }
}
