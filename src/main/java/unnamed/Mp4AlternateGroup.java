/*
 * Media metadata entry holding an MP4 alternate group id. Equality and hashing both depend only on
 * that id.
 */
package unnamed;

import androidx.media3.common.Metadata;

public final class Mp4AlternateGroup implements Metadata.Entry {
    public final int groupId;

    public Mp4AlternateGroup(int groupId) {
        this.groupId = groupId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroup)) {
            return false;
        }
        return this.groupId == ((Mp4AlternateGroup) obj).groupId;
    }

    public final int hashCode() {
        // The id itself serves as the hash, consistent with equals comparing only the id.
        return this.groupId;
    }

    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
