/*
 * A Callable whose result depends on kind: NEW_INSTANCE (kind 0) returns a new ibf on every call,
 * while NO_RESULT (kind 1) and any other kind return null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FactoryCallable implements Callable {
    public static final FactoryCallable NEW_INSTANCE = new FactoryCallable(0);
    public static final FactoryCallable NO_RESULT = new FactoryCallable(1);
    public final int kind;

    public FactoryCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return new ibf();
            default:
                return null;
        }
    }
}
