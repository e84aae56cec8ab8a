/*
 * Immutable metadata entry holding a capture frame rate and an SVC temporal layer count, compared
 * by value on both fields.
 */
package unnamed;

public final class SmtaMetadataEntry implements androidx.media3.common.Metadata.Entry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadataEntry(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SmtaMetadataEntry.class != obj.getClass()) {
            return false;
        }
        SmtaMetadataEntry smtaMetadataEntry = (SmtaMetadataEntry) obj;
        return this.captureFrameRate == smtaMetadataEntry.captureFrameRate && this.svcTemporalLayerCount == smtaMetadataEntry.svcTemporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // Classic 17-and-31 hash, where 527 is 17 times 31 and Floats.hashCode works from the
        // float's bits; for example, rate 0.0 with 2 layers gives 527 * 31 + 2 = 16339.
        return ((527 + com.google.common.primitives.Floats.hashCode(this.captureFrameRate)) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
