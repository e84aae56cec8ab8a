/*
 * Creates shared Compose pointer icons once, at class load: default, text and hand. The static
 * block also calls the crosshair getter but keeps no reference to its result.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIcon_androidKt;

public final class PointerIcons {
    public static final PointerIcons INSTANCE = new PointerIcons();

    public static final PointerIcon defaultIcon = PointerIcon_androidKt.getPointerIconDefault();

    public static final PointerIcon textIcon;

    public static final PointerIcon handIcon;

    static {
        PointerIcon_androidKt.getPointerIconCrosshair();
        textIcon = PointerIcon_androidKt.getPointerIconText();
        handIcon = PointerIcon_androidKt.getPointerIconHand();
    }
}
