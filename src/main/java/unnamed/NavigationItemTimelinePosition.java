/*
 * Immutable value that pairs a navigation item id and its document's index in the reader spine
 * with a media timeline position. It compares, hashes and prints by all three fields.
 */
package unnamed;

import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData;

public final class NavigationItemTimelinePosition {
    public final int itemId;
    public final SyncMediaTimelinePositionData position;
    public final int readerDocumentIndexInSpine;

    public NavigationItemTimelinePosition(int itemId, SyncMediaTimelinePositionData position, int readerDocumentIndexInSpine) {
        // Throws NullPointerException at construction for a null position, so equals, hashCode and
        // toString can dereference it without checks.
        position.getClass();
        this.itemId = itemId;
        this.position = position;
        this.readerDocumentIndexInSpine = readerDocumentIndexInSpine;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationItemTimelinePosition)) {
            return false;
        }
        NavigationItemTimelinePosition navigationItemTimelinePosition = (NavigationItemTimelinePosition) obj;
        if (this.itemId != navigationItemTimelinePosition.itemId) {
            return false;
        }
        // The int fields are checked before and after the object comparison so that mismatches
        // exit early.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.position, navigationItemTimelinePosition.position) && this.readerDocumentIndexInSpine == navigationItemTimelinePosition.readerDocumentIndexInSpine;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold: itemId 2, position hash 10 and index 3 give (10 + 2*31)*31
        // + 3 = 2235.
        return Integer.hashCode(this.readerDocumentIndexInSpine) + ((this.position.hashCode() + (Integer.hashCode(this.itemId) * 31)) * 31);
    }

    public final String toString() {
        // Logs show this label, not the simple class name.
        StringBuilder sb = new StringBuilder("ReaderPublicationNavigationItemTimelinePosition(itemId=");
        sb.append(this.itemId);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", readerDocumentIndexInSpine=");
        return sb.append(this.readerDocumentIndexInSpine).append(')').toString();
    }
}
