/*
 * Keeps one stored session in the measurement service's preferences. recordBundle writes a URI
 * built from a path and bundle entries, together with the current time. hasSession checks whether
 * a time was stored, and isSessionExpired compares that time with a configured interval. All three
 * use the same storedTimestamp preference, so a successful recordBundle is what makes the other
 * two report a session.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class SessionTracker {
    public final MeasurementService measurementService;

    public SessionTracker(MeasurementService measurementService) {
        this.measurementService = measurementService;
    }

    // Stores the bundle as a URI built from the path and its entries, with the current time.
    public final void recordBundle(Bundle bundle, String path) {
        WorkerScheduler helper = this.measurementService.scheduler;
        PreferenceSource2 prefs = this.measurementService.preferences;
        // recordBundle must run on the scheduler's worker thread once the service is active; both
        // checks run before any work.
        MeasurementService.checkActive(helper);
        helper.assertOnWorkerThread();
        // When the service is restricted, nothing is stored.
        if (!this.measurementService.isRestricted()) {
            String uri = null;
            // An empty bundle leaves uri null, and TextUtils.isEmpty(null) is true, so neither the
            // URI nor the time is updated. A path with one entry a=1 gives the path followed by
            // ?a=1.
            if (!bundle.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();

                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }

                uri = builder.build().toString();
            }

            if (!TextUtils.isEmpty(uri)) {
                MeasurementService.checkInitialized(prefs);
                prefs.storedUri.set(uri);
                LongPreference timestamp = prefs.storedTimestamp;
                ((WallClock) this.measurementService.clock).getClass();
                timestamp.set(System.currentTimeMillis());
            }

        }
    }

    public final boolean isSessionExpired() {
        // With no stored session it reports not expired.
        if (!this.hasSession()) {
            return false;
        } else {
            ((WallClock) this.measurementService.clock).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            PreferenceSource2 prefs = this.measurementService.preferences;
            MeasurementService.checkInitialized(prefs);
            LongPreference timestamp = prefs.storedTimestamp;
            // Expired means strictly more than the interval has passed. Stored 1000, now 5000 and
            // interval 3000 give 4000 > 3000, so true; a gap of exactly 3000 would be false.
            return currentTimeMillis - timestamp.get() > this.measurementService.config.getLong(null, MeasurementFlags.EXPIRY_INTERVAL);
        }
    }

    public final boolean hasSession() {
        PreferenceSource2 prefs = this.measurementService.preferences;
        MeasurementService.checkInitialized(prefs);
        LongPreference timestamp = prefs.storedTimestamp;
        // Any stored time above zero counts as a session; zero or below means none.
        return timestamp.get() > 0L;
    }
}
