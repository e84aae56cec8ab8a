/*
 * A Callable that runs one of several tasks chosen by taskType and reads its inputs from the
 * loosely typed argument and target fields. Each constructor fixes the task type and so the types
 * the matching branch casts to: the no-argument form gives 0, the ServiceHolder form takes its
 * type from the caller, the MeasurementService form gives 3, and the SnapshotRequest form gives 4.
 * Any type outside 0 to 3 falls through to the snapshot write.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Level;

public final class MultiTaskCallable implements Callable {
    public final int taskType;
    public Object argument;
    public Object target;
    public MultiTaskCallable(MeasurementService service, AppInfo appInfo){
        super();
        this.taskType = 3;
        this.argument = appInfo;
        Objects.requireNonNull(service);
        this.target = service;
    }
    /**
     * Cases 1 and 2 are the branches that cast target to ServiceHolder.
     */
    public MultiTaskCallable(ServiceHolder holder, Object argument, int taskType) {
        super();
        this.taskType = taskType;
        this.argument = argument;
        this.target = holder;
    }
    public MultiTaskCallable(SnapshotRequest request, SnapshotData snapshotData){
        super();
        int taskType = 4;
        this.taskType = taskType;
        this.argument = request;
        this.target = snapshotData;
    }
    /**
     * This constructor leaves argument and target null, so case 0 casts whatever has been assigned
     * to them by the time call runs.
     */
    public MultiTaskCallable(){
        super() ;
        this.taskType = 0;
    }

    @Override
    public final Object call()  {
        // This stays null unless case 3 passes both of its consent checks.
        String appInstanceId = null;

        int taskType = this.taskType;
        switch(taskType){
            case 0:
                return TextDocument.create((CharSequence)this.target, (TextOptions)this.argument);
            case 1: {
                MeasurementService service = ((ServiceHolder)this.target).service;
                service.ensureInitialized();
                MeasurementStore store = service.store;
                MeasurementService.checkInitialized(store);
                return store.loadEntries((String)this.argument);
            }
            case 2: {
                MeasurementService service = ((ServiceHolder)this.target).service;
                service.ensureInitialized();
                AppInfo request = (AppInfo)this.argument;
                return new AppDataResult(service.collectAppData(request.appId));
            }
            case 3: {
                AppInfo appInfo = (AppInfo)this.argument;
                String appId = Preconditions.checkNotNull(appInfo.appId);
                MeasurementService service = (MeasurementService)this.target;
                ConsentState consentState = service.getConsentState(appId);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                // The app instance id is read only when analytics storage is granted both by the
                // service's consent state for appId and by the app's own consentSettings parsed
                // with 100; if either one denies it, a warning is logged and null is returned.
                if (consentState.isGranted(analyticsStorage) && ConsentState.parse(appInfo.consentSettings, 100).isGranted(analyticsStorage)) {
                    appInstanceId = service.getAppRecord(appInfo).getAppInstanceId();
                } else {
                    service.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                }
                return appInstanceId;
            }
        }
        // Type 4 and any other unlisted type arrive here, and they expect a SnapshotRequest as
        // argument and SnapshotData as target.
        SnapshotRequest request = (SnapshotRequest)this.argument;
        SnapshotData snapshotData = (SnapshotData)this.target;
        com.google.android.gms.internal.measurement.b resource = request.flagSource;
        SnapshotTransform[] transforms = new SnapshotTransform[] {new SnapshotTransform()};
        try {
            SnapshotStore store = (SnapshotStore)resource.f.get();
            Uri uri = request.uri;
            WriteRequest taskBundle = WriteRequest.of(snapshotData);
            taskBundle.transforms = transforms;
            store.write(uri, taskBundle);
        } catch (IOException | RuntimeException exception) {
            FlagLogger.log(Level.WARNING, resource.a(), exception, "Failed to update snapshot for %s flags may be stale.", request.name);
        }

        return null;
    }
}
