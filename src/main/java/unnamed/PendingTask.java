/*
 * Service task that passes one stored value to the measurement service's client when executed,
 * with kind choosing the client call. Kind 0 sets measurement enabled along with the task
 * timestamp. Kind 1 starts batch retrieval and upload through a listener that wraps the callback.
 * Kind 2 sets an event interceptor, and any other kind sets sgtm debug info from an Intent. The
 * client is null-checked at execution time, not at construction.
 */
package unnamed;

import android.content.Intent;

import java.util.Objects;

public final class PendingTask extends ServiceTask {
    public final int kind;

    public final Object value;

    public final MeasurementService service;

    public PendingTask(MeasurementService measurementService, Boolean enabled) {
        super(measurementService, true);
        this.kind = 0;
        this.value = enabled;
        Objects.requireNonNull(measurementService);
        this.service = measurementService;
    }

    @Override // unnamed.ServiceTask
    public final void execute() {
        switch (this.kind) {
            case 0:
                NullCheck.checkNotNull(this.service.client).setMeasurementEnabled((Boolean) this.value, this.timestamp);
                return;
            case 1:
                MeasurementClient client = NullCheck.checkNotNull(this.service.client);
                BatchUploadCallback callback = (BatchUploadCallback) this.value;
                client.retrieveAndUploadBatches(new BatchUploadListener(this, callback));
                return;
            case 2:
                NullCheck.checkNotNull(this.service.client).setEventInterceptor((EventInterceptor) this.value);
                return;
            default:
                NullCheck.checkNotNull(this.service.client).setSgtmDebugInfo((Intent) this.value);
                return;
        }
    }

    /**
     * General constructor: execute casts value by kind, so callers must pair each kind with the
     * matching value type. Unlike the other two constructors, it does not call requireNonNull on
     * the service.
     */
    public PendingTask(MeasurementService measurementService, Object value, int kind) {
        super(measurementService, true);
        this.kind = kind;
        this.value = value;
        this.service = measurementService;
    }

    public PendingTask(MeasurementService measurementService, EventInterceptor interceptor) {
        super(measurementService, true);
        this.kind = 2;
        this.value = interceptor;
        Objects.requireNonNull(measurementService);
        this.service = measurementService;
    }
}
