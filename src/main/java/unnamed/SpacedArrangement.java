package unnamed;

/**
 * An arrangement used both horizontally and vertically. Kind 0 places children with
 * SpacingFactory.spaceHorizontal in both directions, and other kinds use spaceVertical. Horizontal
 * arrangement passes true as the last argument for right-to-left layouts and false for
 * left-to-right. Vertical arrangement always passes false. Spacing is zero dp for every kind, and
 * toString returns an empty string.
 */
public final class SpacedArrangement implements HorizontalArrangement, VerticalArrangement {
    // 0 and 1 select the two placement helpers used below.
    public final int kind;
    public final float spacing;

    public SpacedArrangement(int i) {
        this.kind = i;
        // Both branches store the same zero spacing, so kind only changes which placement helper
        // runs.
        switch (i) {
            case 1:
                this.spacing = DpValue.constructor_impl(0);
                return;
            default:
                this.spacing = DpValue.constructor_impl(0);
                return;
        }
    }

    @Override
    public final void arrangeHorizontal(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        switch (this.kind) {
            case 0:
                if (layoutDirection == LayoutDirection.Ltr) {
                    // getClass on INSTANCE serves only as a null check on the singleton before the
                    // static call.
                    SpacingFactory.INSTANCE.getClass();
                    SpacingFactory.spaceHorizontal(totalSize, sizes, outPositions, false);
                    return;
                } else {
                    SpacingFactory.INSTANCE.getClass();
                    SpacingFactory.spaceHorizontal(totalSize, sizes, outPositions, true);
                    return;
                }
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    SpacingFactory.INSTANCE.getClass();
                    SpacingFactory.spaceVertical(totalSize, sizes, outPositions, false);
                    return;
                } else {
                    SpacingFactory.INSTANCE.getClass();
                    SpacingFactory.spaceVertical(totalSize, sizes, outPositions, true);
                    return;
                }
        }
    }

    @Override
    public final void arrangeVertical(Density density, int totalSize, int[] sizes, int[] outPositions) {
        switch (this.kind) {
            case 0:
                SpacingFactory.INSTANCE.getClass();
                SpacingFactory.spaceHorizontal(totalSize, sizes, outPositions, false);
                return;
            default:
                SpacingFactory.INSTANCE.getClass();
                SpacingFactory.spaceVertical(totalSize, sizes, outPositions, false);
                return;
        }
    }

    @Override
    public final float getSpacing() {
        switch (this.kind) {
            case 0:
                return this.spacing;
            default:
                return this.spacing;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "";
            default:
                return "";
        }
    }
}
