/*
 * Computes where a popup sits on screen relative to its anchor rectangle and writes that offset
 * into a shared state holder when invoked. invoke finds the alignment point inside the anchor and
 * subtracts the same alignment point inside the popup, so the two points line up. It then adds the
 * provider's extra offset, with x mirrored for right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.window.PopupLayout;

public final class PopupPositionUpdater implements Supplier2 {
    public final DelayHolder positionState;
    public final PopupLayout popupLayout;
    public final IntRect anchorRect;
    public final long popupSize;

    public PopupPositionUpdater(DelayHolder delayHolder, PopupLayout popupLayout, IntRect intRect,
            long j, long j2) {
        this.positionState = delayHolder;
        this.popupLayout = popupLayout;
        this.anchorRect = intRect;
        this.popupSize = j2;
    }

    @Override
    public final Object invoke() {
        PopupLayout popupLayout = this.popupLayout;
        PopupPositionProvider popupPositionProvider = popupLayout.positionProvider;
        LayoutDirection layoutDirection = popupLayout.parentLayoutDirection;
        // The provider must be an AlignmentPositionProvider and its alignment a BiasAlignment; any
        // other type throws ClassCastException.
        AlignmentPositionProvider alignmentPositionProvider = (AlignmentPositionProvider) popupPositionProvider;
        Alignment2 alignment2 = alignmentPositionProvider.alignment;
        long j = IntSize.Zero;
        IntRect intRect = this.anchorRect;
        int i = intRect.right;
        int i2 = intRect.left;
        // Packs the anchor width into the upper 32 bits and the height into the lower 32 bits:
        // left 10, right 110 and height 40 give width 100, stored as (100 << 32) | 40.
        long packedInt = IntSize.constructor_impl((((long) (i - i2)) << 32)
                | (((long) (intRect.getHeight())) & 4294967295L));
        BiasAlignment biasAlignment = (BiasAlignment) alignment2;
        long align = biasAlignment
                .align(j, packedInt, layoutDirection);
        long j5 = IntOffset.unaryMinus_nOcc_ac(biasAlignment
                .align(IntSize.Zero, this.popupSize, layoutDirection));
        long j6 = alignmentPositionProvider.offset;
        // Example in Ltr: anchor top-left (10,20), anchor point (50,0), negated popup point
        // (-30,0) and offset (5,0) sum to (35,20).
        long j7 = IntOffset.plus_qkQi6aY(IntOffset.plus_qkQi6aY(IntOffset.plus_qkQi6aY(intRect.getTopLeft(), align),
                j5), IntOffset.constructor_impl(((long) IntOffset.getX_impl(j6)
                * (layoutDirection == LayoutDirection.Ltr ? 1 : -1) << 32)
                | ((long) IntOffset.getY_impl(j6) & 4294967295L)));
        DelayHolder positionState = this.positionState;
        positionState.value = j7;
        return Unit.INSTANCE;
    }
}
