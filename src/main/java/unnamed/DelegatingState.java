/*
 * Exposes a DataSource2 as a derived state. hasValue reports its valueReady flag, and getValue
 * asks it for the current value on every call without caching.
 */
package unnamed;

public final class DelegatingState implements TypefaceHandle, DerivedStateHolder {
    public static final int $stable = 0;

    public final DataSource2 state;

    public DelegatingState(DataSource2 state) {
        this.state = state;
    }

    @Override
    public boolean hasValue() {
        return DelegatingState.this.state.valueReady;
    }

    @Override
    public Object getValue() {
        return DelegatingState.this.state.getValue();
    }
}
