/*
 * Wraps an Android GpsStatus as a SatelliteStatus and opens one iterator over its satellites;
 * equality and hashing depend only on the wrapped GpsStatus.
 */
package unnamed;

import android.location.GpsStatus;

import java.util.Iterator;

public final class GpsSatelliteSnapshot extends SatelliteStatus {
    public final GpsStatus gpsStatus;
    public final Iterator satellites;

    public GpsSatelliteSnapshot(GpsStatus gpsStatus) {
        this.gpsStatus = NullChecks.checkNotNull(gpsStatus);
        // The iterator is made once here, so it can be walked a single time, and it plays no part
        // in equals.
        this.satellites = this.gpsStatus.getSatellites().iterator();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GpsSatelliteSnapshot)) {
            return false;
        }

        return this.gpsStatus.equals(((GpsSatelliteSnapshot) other).gpsStatus);
    }

    @Override
    public final int hashCode() {
        return this.gpsStatus.hashCode();
    }
}
