/*
 * Acts as a two-argument suspend callback whose branch is picked by the mode fixed at
 * construction. The DelayHolder is shared state between the modes: the non-zero mode writes it and
 * mode 0 reads it.
 */
package unnamed;

public final class DualActionHandler implements SuspendFunction2 {
    public final int mode;
    public final DelayHolder state;

    public DualActionHandler(DelayHolder delayHolder, int i) {
        this.mode = i;
        this.state = delayHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        DelayHolder delayHolder = this.state;
        switch (i) {
            case 0:
                Offset offset = (Offset) obj;
                Offset offset2 = (Offset) obj2;
                Offset.minus_MK_Hz9U(offset.packedValue, delayHolder.delay);
                throw null;
            default:
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                Offset position = (Offset) obj2;
                // The pointer change is consumed before its position is recorded.
                pointerInputChange.consume();
                // The position is stored in packed long form, the same form mode 0 passes to
                // Offset.minus_MK_Hz9U together with the offset's packedValue.
                delayHolder.delay = position.packedValue;
                return Unit.INSTANCE;
        }
    }
}
