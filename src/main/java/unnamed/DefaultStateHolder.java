/*
 * Shared singleton state holder created with no parent; null is passed to the base class.
 */
package unnamed;

public final class DefaultStateHolder extends BaseStateHolder {
    public static final DefaultStateHolder INSTANCE = new DefaultStateHolder(null);

    public DefaultStateHolder(StateHolderParent parent) {
        super(parent);
    }
}
