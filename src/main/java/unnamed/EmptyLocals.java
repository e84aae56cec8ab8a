package unnamed;

public final class EmptyLocals {
    public static final EmptyLocals INSTANCE = new EmptyLocals();
    /**
     * Created once when the class is initialised and shared by every user.
     */
    public static final PersistentHashMap emptyLocalMap =
            PersistentCompositionLocalHashMapKt.persistentCompositionLocalHashMapOf();
}
