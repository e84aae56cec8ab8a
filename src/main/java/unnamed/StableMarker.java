package unnamed;

public final class StableMarker {
    public static final int $stable = 0;
}
