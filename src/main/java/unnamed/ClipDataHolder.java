/*
 * An immutable holder for a ClipData, an extra object and an int of flags.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.ClipData;

public final class ClipDataHolder {
    public static final int $stable = 8;
    public final ClipData clipData;
    public final Object extra;
    public final int flags;

    public ClipDataHolder(ClipData clipData, Object extra, int flags) {
        this.clipData = clipData;
        this.extra = extra;
        this.flags = flags;
    }

    public ClipDataHolder(ClipData clipData, Object extra, int flags, int mask, DefaultConstructorMarker constructorMarker) {
        // This is the Kotlin default-argument path: mask bit 2 replaces extra with null and bit 4
        // replaces flags with 0, so mask 6 yields (clipData, null, 0).
        this(clipData, (mask & 2) != 0 ? null : extra, (mask & 4) != 0 ? 0 : flags);
    }
}
