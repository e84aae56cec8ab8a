/*
 * Reports the outcome of a pending request to the connector's result listener. deliverSuccess
 * sends RESULT_SUCCESS and returns true, while deliverResult forwards whatever status it is given.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ActionResultHandler extends PendingRequest {

    public final ServiceConnector host;

    public ActionResultHandler(ServiceConnector connector, int requestCode, Bundle bundle) {
        // The connector is null-checked before the superclass receives it, and it is also kept
        // here as host.
        super(Objects.requireNonNull(connector), requestCode, bundle);
        this.host = connector;
    }

    @Override
    public final boolean deliverSuccess() {
        this.host.resultListener.onResult(ConnectionStatus.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void deliverResult(ConnectionStatus result) {
        ServiceConnector host = this.host;
        host.getClass();
        host.resultListener.onResult(result);
        System.currentTimeMillis();
    }
}
