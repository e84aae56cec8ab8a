/*
 * A Function1 with two branches chosen by kind, both reading an OffsetState. Kind 0 packs the
 * rounded animation value into an IntOffset; any other kind resolves the owner's target.
 */
package unnamed;

public final class SizeLambda implements Function1 {
    public final int kind;
    public final OffsetState owner;

    public SizeLambda(OffsetState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch(kind) {
            case 0:
                Density density = (Density)p1;
                // The rounded value is shifted into the upper 32 bits, making it the x part with y
                // left at 0; for example, 12.6 becomes x 13.
                return IntOffset.box_impl(IntOffset.constructor_impl((long) MathKt.roundToInt(this.owner.offsetAnimation.currentValue()) << 32));
            default:
                Float progress = (Float) p1;
                OffsetState.Companion companion = OffsetState.Companion;
                return owner.target().resolve(ResolveMode.DEFAULT);

        }
    }
}
