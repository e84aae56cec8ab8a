/*
 * Single-instance funnel that feeds each character of a sequence directly into the writer, with no
 * charset encoding step.
 */
package unnamed;

public enum UnencodedCharsFunnel implements Funnel<CharSequence> {
    INSTANCE;

    @Override // java.lang.Enum
    public String toString() {
        return "Funnels.unencodedCharsFunnel()";
    }

    @Override // unnamed.Funnel
    public void funnel(CharSequence charSequence, FluentWriter fluentWriter) {
        fluentWriter.putChars(charSequence);
    }
}
