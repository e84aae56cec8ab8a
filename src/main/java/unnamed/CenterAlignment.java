/*
 * Singleton alignment option whose only behaviour here is printing itself as "Center".
 */
package unnamed;

public final class CenterAlignment implements AlignmentOption {
    public static final CenterAlignment INSTANCE = new CenterAlignment();
    public static final int $stable = 0;

    @Override
    public final String toString() {
        return "Center";
    }
}
