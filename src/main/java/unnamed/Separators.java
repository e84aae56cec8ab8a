/*
 * Builds a separator from a piece repeated ten times on each side of a newline.
 */
package unnamed;
import kotlin.text.StringsKt;

public abstract class Separators {
    public static final String REPEATED = StringsKt.repeat("", 10);
    public static final String SEPARATOR = REPEATED + "\n" + REPEATED;
}
