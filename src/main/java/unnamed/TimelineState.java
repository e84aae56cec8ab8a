package unnamed;
import com.google.common.collect.ImmutableList;

public final class TimelineState {

    public String tag;

    public String title;

    public boolean shuffleEnabled;

    /**
     * Position fields start at fixed negative values until they are set.
     */
    public long minPositionMs = -9223372036854775807L;

    public long maxPositionMs = -2147483647L;

    public long defaultPositionMs = -9223372036854775807L;

    public ImmutableList tags = ImmutableList.of();
}
