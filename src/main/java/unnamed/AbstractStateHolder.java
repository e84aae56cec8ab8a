/*
 * Base for listeners that hold an enabled flag and an AnimatedValueHolder built from that flag and
 * a LazyValueProvider. Subclasses supply handleEvent for ReminderRequest input and reset.
 */
package unnamed;

public abstract class AbstractStateHolder implements ResultListener {
    public static final int $stable = 8;
    public final boolean enabled;
    public final AnimatedValueHolder controller;

    public AbstractStateHolder(boolean enabled, DerivedStateHolder derivedStateHolder) {
        this.enabled = enabled;
        this.controller = new AnimatedValueHolder(enabled, new LazyValueProvider(derivedStateHolder, 5));
    }

    public abstract void handleEvent(ReminderRequest reminderRequest);

    public abstract void reset();
}
