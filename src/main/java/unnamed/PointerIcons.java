package unnamed;

public final class PointerIcons {
    public static final PointerIcons INSTANCE = new PointerIcons();

    /**
     * Static fields initialize in textual order, so defaultIcon is fetched before the static block
     * runs.
     */
    public static final PointerIcon defaultIcon = PointerIconFactory.getPointerIconDefault();

    public static final PointerIcon textIcon;

    public static final PointerIcon handIcon;

    static {
        // The crosshair icon is requested but not kept.
        PointerIconFactory.getPointerIconCrosshair();
        textIcon = PointerIconFactory.getPointerIconText();
        handIcon = PointerIconFactory.getPointerIconHand();
    }
}
