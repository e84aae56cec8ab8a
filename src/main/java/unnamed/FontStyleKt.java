/*
 * Two empty static methods and a constructor that ignores its marker; nothing here holds state or
 * does work.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FontStyleKt {

    public static void getItalic___LCdwA$annotations() {
    }

    public static void getNormal___LCdwA$annotations() {
    }

    public FontStyleKt(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
