/*
 * Holds mutable timeline settings with unset defaults: C.TIME_UNSET for the min and default
 * positions, an empty tag list, and shuffle off.
 */
package unnamed;
import androidx.media3.common.C;
import com.google.common.collect.ImmutableList;

public final class TimelineState {

    public String tag;

    public String title;

    public boolean shuffleEnabled;

    public long minPositionMs = C.TIME_UNSET;

    public long maxPositionMs = -2147483647L;

    public long defaultPositionMs = C.TIME_UNSET;

    public ImmutableList tags = ImmutableList.of();
}
