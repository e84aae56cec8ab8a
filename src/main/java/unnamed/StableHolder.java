/*
 * A stateless singleton with a $stable marker of 0; it holds no data.
 */
package unnamed;

public final class StableHolder {
    public static final int $stable = 0;
    public static final StableHolder INSTANCE = new StableHolder();
}
