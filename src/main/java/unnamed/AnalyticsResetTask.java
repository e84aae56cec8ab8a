/*
 * Resets an AnalyticsOwner's analytics data when run, using the task's inherited timestamp and,
 * when elapsed time is long enough, its elapsedRealtime value as well.
 */
package unnamed;

import java.util.Objects;

public final class AnalyticsResetTask extends BaseTask {
    public final AnalyticsOwner owner;

    public AnalyticsResetTask(AnalyticsOwner owner) {
        super((AnalyticsOwner) Objects.requireNonNull(owner), true);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        long elapsedMillis = this.owner.elapsedMillis;
        AnalyticsData analyticsData = this.owner.analyticsData;
        // At 170 or more, e.g. 200, both values are passed; at 169 only the timestamp is.
        if (elapsedMillis >= 170L) {
            NullCheck.checkNotNull(analyticsData).resetAnalyticsDataWithElapsedTime(this.timestamp, this.elapsedRealtime);
        } else {
            NullCheck.checkNotNull(analyticsData).resetAnalyticsData(this.timestamp);
        }
    }
}
