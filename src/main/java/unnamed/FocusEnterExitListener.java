package unnamed;

/**
 * Defines a focus listener contract whose enter, exit and focus-request callbacks have empty
 * default bodies, so implementers must supply only setFocusable and isFocused.
 */
public interface FocusEnterExitListener {
    public static final FocusListenerCompanion Companion = FocusListenerCompanion.DEFAULT;

    public static void getEnter$annotations() {
    }

    public static void getExit$annotations() {
    }

    default void onEnter(Function1 fn) {
    }

    default void onFocusRequest(Rect2 rect2) {
    }

    default void onExit(Function1 fn) {
    }

    void setFocusable(boolean z);

    boolean isFocused();
}
