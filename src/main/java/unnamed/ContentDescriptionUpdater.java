/*
 * Refreshes the tooltip of one icon button in an IconButtonsLayout from its current content
 * description; variant 0 targets primaryIconButton and any other value targets
 * secondaryIconButton.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ContentDescriptionUpdater implements ViewRefresher {
    public final int variant;
    public final IconButtonsLayout layout;

    public ContentDescriptionUpdater(IconButtonsLayout iconButtonsLayout, int i) {
        this.variant = i;
        this.layout = iconButtonsLayout;
    }

    @Override
    public final void refresh() {
        switch (this.variant) {
            case 0:
                // The description is read at refresh time, so the tooltip follows any description
                // set after construction.
                CheckableImageButton checkableImageButton = this.layout.primaryIconButton;
                EmptyIterables.updateTooltip(checkableImageButton, checkableImageButton.getContentDescription());
                break;
            default:
                IconButtonsLayout iconButtonsLayout = this.layout;
                CheckableImageButton checkableImageButton2 = iconButtonsLayout.secondaryIconButton;
                EmptyIterables.updateTooltip(checkableImageButton2, checkableImageButton2.getContentDescription());
                break;
        }
    }
}
