/*
 * Holder of empty static methods named after the clip, ellipsis, middle ellipsis, start ellipsis
 * and visible overflow getters. Its constructor ignores the marker argument.
 */
package unnamed;

public final class TextOverflowCompanion {
    public TextOverflowCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static void getClip_gIe3tQ8$annotations() {
    }

    public static void getEllipsis_gIe3tQ8$annotations() {
    }

    public static void getMiddleEllipsis_gIe3tQ8$annotations() {
    }

    public static void getStartEllipsis_gIe3tQ8$annotations() {
    }

    public static void getVisible_gIe3tQ8$annotations() {
    }
}
