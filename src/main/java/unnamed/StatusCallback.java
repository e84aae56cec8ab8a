/*
 * Bridges a status callback to a pending task: each result, with its string, goes to
 * TaskResultUtil, which sets a result or an ApiException on the stored listener.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

/** Completes a pending task with the status passed to this callback. */
public final class StatusCallback extends BaseStatusCallback {

    public final CancellationTaskListener parent$private;

    public StatusCallback(ApiClient parent, CancellationTaskListener child) {
        // The first argument is only null-checked and not kept; the field holds the second
        // argument.
        Objects.requireNonNull(parent);
        this.parent$private = child;
    }


    @Override
    public final void onResult(Status status, String str) {
        TaskResultUtil.setResultOrApiException(status, str, this.parent$private);
    }

}
