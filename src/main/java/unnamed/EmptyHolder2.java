package unnamed;

public final class EmptyHolder2 {
    public static final int $stable = 0;
    /**
     * Stateless singleton; every use shares this one instance.
     */
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
