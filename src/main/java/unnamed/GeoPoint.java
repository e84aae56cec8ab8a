/*
 * Immutable latitude and longitude pair used as a media metadata entry, with value equality and a
 * matching hash.
 */
package unnamed;

public final class GeoPoint implements androidx.media3.common.Metadata.Entry {
    public final float latitude;
    public final float longitude;

    public GeoPoint(float latitude, float longitude) {
        // Out-of-range input throws IllegalArgumentException. The bounds are inclusive, so 90 and
        // -180 are accepted, and NaN fails every comparison and is rejected.
        com.google.common.base.Preconditions.checkArgument((latitude >= -90.0f && latitude <= 90.0f) && (longitude >= -180.0f && longitude <= 180.0f), "Invalid latitude or longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so a subclass instance never equals a GeoPoint.
        if (obj != null && GeoPoint.class == obj.getClass()) {
            GeoPoint geoPoint = (GeoPoint) obj;
            if (this.latitude == geoPoint.latitude && this.longitude == geoPoint.longitude) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * (527 + hash(latitude)) + hash(longitude), where 527 is the usual 17 *
        // 31 starting value.
        return com.google.common.primitives.Floats.hashCode(this.longitude) + ((com.google.common.primitives.Floats.hashCode(this.latitude) + 527) * 31);
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }
}
