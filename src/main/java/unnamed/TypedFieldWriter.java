/*
 * Writes one named field into a FormBuilder, choosing the builder method by kind: 0 goes to
 * addValue, 1 to addParameter, and any other kind to addEntry. The name and nullable flag are
 * fixed at construction and passed along with the value's toString text.
 */
package unnamed;

import java.util.Objects;

public final class TypedFieldWriter extends FieldWriter {
    public final int kind;
    public final boolean nullable;
    public final String name;

    public TypedFieldWriter(int kind, String name, boolean nullable) {
        this.kind = kind;
        // All three branches require a non-null name, so whatever the kind, a null name fails here
        // with NullPointerException "name == null".
        switch (kind) {
            case 1:
                this.name = (String) Objects.requireNonNull(name, "name == null");
                this.nullable = nullable;
                break;
            case 2:
                this.name = (String) Objects.requireNonNull(name, "name == null");
                this.nullable = nullable;
                break;
            default:
                this.name = (String) Objects.requireNonNull(name, "name == null");
                this.nullable = nullable;
                break;
        }
    }

    @Override
    public final void write(FormBuilder formBuilder, Object obj) {
        int kind = this.kind;
        boolean nullable = this.nullable;
        String name = this.name;
        // The kind decides which builder method receives the value's text.
        switch (kind) {
            case 0:
                // Nothing is written for a null value, or for a value whose toString returns null.
                // The nullable flag is only forwarded to the builder and is never read in this
                // method.
                if (obj != null) {
                    String text = obj.toString();
                    if (Objects.nonNull(text)) {
                        formBuilder.addValue(name, text, nullable);
                        break;
                    }
                }
                break;
            case 1:
                if (obj != null) {
                    String text = obj.toString();
                    if (Objects.nonNull(text)) {
                        formBuilder.addParameter(name, text, nullable);
                        break;
                    }
                }
                break;
            default:
                if (obj != null) {
                    String text = obj.toString();
                    if (Objects.nonNull(text)) {
                        formBuilder.addEntry(name, text, nullable);
                        break;
                    }
                }
                break;
        }
    }
}
