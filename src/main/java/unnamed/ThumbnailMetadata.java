/*
 * Carries one presentation time in microseconds, with value equality and a readable text form.
 */
package unnamed;

public final class ThumbnailMetadata implements la7 {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the exact same class and an identical time; null gives false.
        if (obj == null || ThumbnailMetadata.class != obj.getClass() || this.presentationTimeUs != ((ThumbnailMetadata) obj).presentationTimeUs) {
            return false;
        }
        return true;
    }

    /**
     * Equal objects hash alike, since the hash depends only on the time.
     */
    public final int hashCode() {
        return an6.hashCode(this.presentationTimeUs) + 527;
    }

    /**
     * A time of 1500 reads "ThumbnailMetadata: presentationTimeUs=1500".
     */
    public final String toString() {
        long timeUs = this.presentationTimeUs;
        StringBuilder sb = new StringBuilder(String.valueOf(timeUs).length() + 28);
        sb.append("ThumbnailMetadata: presentationTimeUs=");
        sb.append(timeUs);
        return sb.toString();
    }
}
