/*
 * Singleton DownloadEvent for the starting state. Equality is by type, the hash is a fixed
 * constant, and toString gives "Starting".
 */
package unnamed;

import com.torberio.scoop.presentation.library.item.DownloadEvent;

public final class StartingState extends DownloadEvent {
    public static final int $stable = 0;
    public static final StartingState INSTANCE = new StartingState(null);

    public StartingState(ConstructorMarker marker) {
        super(marker);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Checks type rather than identity, so any other instance still counts as equal.
        return obj instanceof StartingState;
    }

    @Override
    public final int hashCode() {
        return 455417264;
    }

    @Override
    public final String toString() {
        return "Starting";
    }
}
