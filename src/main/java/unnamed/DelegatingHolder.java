/*
 * Wraps a ReminderRequest as a Holder2, keeping it as a final delegate.
 */
package unnamed;

public final class DelegatingHolder implements Holder2 {
    public static final int $stable = 0;
    public final ReminderRequest delegate;

    public DelegatingHolder(ReminderRequest reminderRequest) {
        this.delegate = reminderRequest;
    }
}
