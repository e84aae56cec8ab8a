/*
 * Keeps the starting text fixed, while current starts equal to it and can be replaced.
 */
package unnamed;

public final class DualStateHolder {
    public final AnnotatedText initial;
    public AnnotatedText current;

    public DualStateHolder(AnnotatedText initial) {
        this.initial = initial;
        this.current = initial;
    }
}
