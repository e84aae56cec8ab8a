/*
 * Abstract base whose subclasses each supply a ModifierSpec through createSpec.
 */
package unnamed;

public abstract class ModifierProvider {

    public static final int $stable = 0;

    public ModifierProvider(DefaultConstructorMarker marker) {
    }

    public abstract ModifierSpec createSpec();
}
