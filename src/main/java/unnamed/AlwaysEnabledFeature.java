/*
 * A kx subclass whose a() returns true for every instance, passing both constructor strings
 * unchanged to kx.
 */
package unnamed;

public final class AlwaysEnabledFeature extends kx {
    @Override // unnamed.kx
    public final boolean a() {
        return true;
    }

    public AlwaysEnabledFeature(String first, String second) {
        super(first, second);
    }
}
