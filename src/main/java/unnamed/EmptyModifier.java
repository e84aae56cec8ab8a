/*
 * A stateless singleton modifier that adds nothing. all is true for any predicate, fold returns
 * the initial value unchanged, and then returns its argument, so chaining with it has no effect.
 */
package unnamed;

public final class EmptyModifier implements Modifier3 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final boolean all(Function1 predicate) {
        return true;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public final Modifier3 then(Modifier3 modifier) {
        return modifier;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
