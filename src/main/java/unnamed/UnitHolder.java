/*
 * Stateless singleton with no members beyond its shared INSTANCE.
 */
package unnamed;

public final class UnitHolder {
    public static final UnitHolder INSTANCE = new UnitHolder();
    public static final int $stable = 0;
}
