/*
 * Extends AbstractRequestBuilder with a fresh DefaultOptions for each instance and adds a mutable
 * public active flag.
 */
package unnamed;

import android.content.Context;

public final class BackgroundTaskRunner extends AbstractRequestBuilder {
    public boolean active;

    public BackgroundTaskRunner(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, new DefaultOptions());
    }
}
