/*
 * Wraps another inset source and passes through only the sides whose bits are set in
 * excludedSides, returning 0 for the rest. Top and bottom test fixed bits; left and right pick the
 * bit by layout direction, so one mask can pass a side in one direction and zero it in the other.
 * equals and hashCode both use the wrapped source and the mask.
 */
package unnamed;

public final class ExcludedInsets implements ComposableSlotHolder {

    public final int excludedSides;

    /**
     * Must be non-null for hashCode, which calls its hashCode without a check.
     */
    public final ComposableSlotHolder wrapped;

    public ExcludedInsets(ComposableSlotHolder wrapped, int excludedSides, DefaultConstructorMarker defaultConstructorMarker) {
        this.wrapped = wrapped;
        this.excludedSides = excludedSides;
    }

    @Override
    public int getTop(Density density) {
        WindowInsetsSides.Companion.getClass();
        if (WindowInsetsSides.hasAny_bkgdKaI$foundation_layout(this.excludedSides, WindowInsetsSides.Top)) {
            return this.wrapped.getTop(density);
        }
        return 0;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {

        int rightOrEndBit;
        // In LTR the right edge is tested against the LTR bit, in RTL against the RTL bit; a mask
        // holding only AllowRightInLtr gives the wrapped value in LTR and 0 in RTL.
        if (layoutDirection == LayoutDirection.Ltr) {
            WindowInsetsSides.Companion.getClass();
            rightOrEndBit = WindowInsetsSides.AllowRightInLtr;
        } else {
            WindowInsetsSides.Companion.getClass();
            rightOrEndBit = WindowInsetsSides.AllowRightInRtl;
        }
        if (WindowInsetsSides.hasAny_bkgdKaI$foundation_layout(this.excludedSides, rightOrEndBit)) {
            return this.wrapped.getRight(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public int getBottom(Density density) {
        WindowInsetsSides.Companion.getClass();
        if (WindowInsetsSides.hasAny_bkgdKaI$foundation_layout(this.excludedSides, WindowInsetsSides.Bottom)) {
            return this.wrapped.getBottom(density);
        }
        return 0;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        int leftOrStartBit;
        // Same direction choice as getRight, using the left-side bits instead.
        if (layoutDirection == LayoutDirection.Ltr) {
            WindowInsetsSides.Companion.getClass();
            leftOrStartBit = WindowInsetsSides.AllowLeftInLtr;
        } else {
            WindowInsetsSides.Companion.getClass();
            leftOrStartBit = WindowInsetsSides.AllowLeftInRtl;
        }
        if (WindowInsetsSides.hasAny_bkgdKaI$foundation_layout(this.excludedSides, leftOrStartBit)) {
            return this.wrapped.getLeft(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExcludedInsets)) {
            return false;
        }
        ExcludedInsets direct = (ExcludedInsets) obj;
        // Masks are compared by value, so two wrappers over equal sources with the same bits are
        // equal.
        return Intrinsics.areEqual(this.wrapped, direct.wrapped) && WindowInsetsSides.equals_impl0(this.excludedSides, direct.excludedSides);
    }

    @Override
    public int hashCode() {
        // Example: sides hash h and wrapped hash w give h + 31w; both fields also feed equals, so
        // equal objects hash alike.
        return WindowInsetsSides.hashCode_impl(this.excludedSides) + this.wrapped.hashCode() * 31;
    }

    @Override
    public String toString() {
        String windowInsetsSides;
        windowInsetsSides = (WindowInsetsSides.toString_impl(this.excludedSides));
        // Renders the wrapped source, the word only and the sides text, all inside parentheses.
        return "(" + this.wrapped + " only " + windowInsetsSides + ")";
    }
}
