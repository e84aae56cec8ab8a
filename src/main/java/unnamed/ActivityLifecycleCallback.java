/*
 * A queued measurement task that forwards one activity lifecycle event to the client's measurement
 * service. The constructor records which event (type) and which activity. When the task later
 * runs, execute converts the activity with ActivityInfos.fromActivity and calls the matching
 * service method, passing the task's timestamp.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleCallback extends MeasurementTask {
    public final int type;
    public final Activity activity;
    public final ActivityCallbackOwner owner;

    public ActivityLifecycleCallback(ActivityCallbackOwner owner, Activity activity, int type) {
        super((MeasurementClient) owner.client, true);
        this.type = type;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // Type 0 reports a started activity, 1 resumed, 2 paused and 3 stopped. Any other value,
        // not only 4, reports a destroyed activity.
        switch (this.type) {
            case 0:
                // Each branch passes the client's service through Preconditions2.checkNotNull
                // before calling it, so the service must be set on the client by the time the task
                // runs.
                Preconditions2.checkNotNull(((MeasurementClient) this.owner.client).service).onActivityStartedByScionActivityInfo(ActivityInfos.fromActivity(this.activity), this.timestamp);
                return;
            case 1:
                Preconditions2.checkNotNull(((MeasurementClient) this.owner.client).service).onActivityResumedByScionActivityInfo(ActivityInfos.fromActivity(this.activity), this.timestamp);
                return;
            case 2:
                Preconditions2.checkNotNull(((MeasurementClient) this.owner.client).service).onActivityPausedByScionActivityInfo(ActivityInfos.fromActivity(this.activity), this.timestamp);
                return;
            case 3:
                Preconditions2.checkNotNull(((MeasurementClient) this.owner.client).service).onActivityStoppedByScionActivityInfo(ActivityInfos.fromActivity(this.activity), this.timestamp);
                return;
            default:
                Preconditions2.checkNotNull(((MeasurementClient) this.owner.client).service).onActivityDestroyedByScionActivityInfo(ActivityInfos.fromActivity(this.activity), this.timestamp);
                return;
        }
    }
}
