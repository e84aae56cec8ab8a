/*
 * Runnable that sets a payload on an ObservableValue, depending on mode. It sets it either right
 * away when the version counter is 0, or after counting that counter down to 0.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final int mode;
    public final ObservableValue owner;
    public final Object payload;

    public ReleaseRunnable(ObservableValue observableValue, Object value, int i) {
        this.mode = i;
        this.owner = observableValue;
        this.payload = value;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.payload;
        ObservableValue observableValue = this.owner;
        switch (i) {
            case 0:
                // Mode 0 never touches the counter; it sets the value only when the counter
                // already reads 0.
                if (observableValue.version == 0) {
                    observableValue.setValue((Object) obj);
                    return;
                }
                return;
            default:
                // Decrement first; the value is set once the count reaches zero
                int i2 = observableValue.version - 1;
                observableValue.version = i2;
                // Example: a counter of 2 needs two runs, 2 to 1 and then 1 to 0, before the
                // payload is set.
                if (i2 == 0) {
                    observableValue.setValue((Object) obj);
                    return;
                }
                return;
        }
    }
}
