/*
 * Client task that either sets or reads a user property on the client's MeasurementService, chosen
 * by which constructor ran. execute makes the service call when the task runs; onFailure answers a
 * pending read with null and ignores a failed set.
 */
package unnamed;

import java.util.Objects;

public final class UserPropertyAction extends ClientTask {
    // 0 sets a user property, 1 reads user properties into a receiver
    public final int mode;
    public final String origin;
    public final String name;
    /**
     * Holds the property value in mode 0 and the BundleReceiver in mode 1.
     */
    public final Object argument;
    public final boolean internal;
    public final MeasurementClient client;

    public UserPropertyAction(MeasurementClient client, String origin, String name, Object value, boolean internal) {
        super(client, true);
        this.mode = 0;
        this.origin = origin;
        this.name = name;
        this.argument = value;
        this.internal = internal;
        Objects.requireNonNull(client);
        this.client = client;
    }

    public UserPropertyAction(MeasurementClient client, String origin, String name, boolean internal, BundleReceiver receiver) {
        super(client, true);
        this.mode = 1;
        this.origin = origin;
        this.name = name;
        this.internal = internal;
        this.argument = receiver;
        Objects.requireNonNull(client);
        this.client = client;
    }

    @Override // unnamed.ClientTask
    public final void execute() {
        switch (this.mode) {
            case 0: {
                // Fails through NullCheck when the client has no service at that point.
                MeasurementService service = NullCheck.checkNotNull(this.client.service);
                Object value = this.argument;
                // The value is wrapped with ObjectWrapper before it goes to the service, and the
                // timestamp comes from ClientTask.
                service.setUserProperty(this.origin, this.name, ObjectWrapper.wrap(value), this.internal, this.timestamp);
                return;
            }
            default:
                NullCheck.checkNotNull(this.client.service).getUserProperties(this.origin, this.name, this.internal, (BundleReceiver) this.argument);
                return;
        }
    }

    @Override // unnamed.ClientTask
    public void onFailure() {
        switch (this.mode) {
            case 1:
                ((BundleReceiver) this.argument).deliver(null);
                return;
            default:
                return;
        }
    }
}
