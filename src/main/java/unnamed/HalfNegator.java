/*
 * A one-argument function returning minus half of a number's int value, truncated toward zero: 5
 * gives -2, -5 gives 2, and 3.9 is first cut to 3 and gives -1.
 */
package unnamed;

public final class HalfNegator extends vx5 implements dg4 {
    public static final HalfNegator INSTANCE = new HalfNegator(1);

    @Override
    public final Object invoke(Object it) {
        return -((Number) it).intValue() / 2;
    }

    public HalfNegator(int arity) {
        super(arity);
    }
}
