package unnamed;

public final class StableHolder {
    public static final int $stable = 0;
}
