package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewOwner implements ViewOwner {

    public PointerIcon _pointerIcon;
    public final AndroidComposeView view;

    public ComposeViewOwner(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
        // Touching Companion initializes PointerIcon's class. _pointerIcon stays null after
        // construction.
        PointerIcon.Companion.getClass();
        // The default icon is read here but not stored in the field
        DefaultPointerIcon defaultIcon = DefaultPointerIcon.INSTANCE;
    }
}
