package unnamed;

public final class KeyedComposedModifier2 extends cz1 {
    public final String fqName;
    public final Object key1;
    public final Object key2;

    public KeyedComposedModifier2(String fqName, Object key1, Object key2, dg4 function, tg4 function3) {
        super(function, function3);
        this.fqName = fqName;
        this.key1 = key1;
        this.key2 = key2;
    }

    /**
     * Equality and hashing use only fqName, key1 and key2. The functions passed to the super
     * constructor are ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyedComposedModifier2) {
            KeyedComposedModifier2 other = (KeyedComposedModifier2) obj;
            if (wl5.areEqual(this.fqName, other.fqName) && wl5.areEqual(this.key1, other.key1) && wl5.areEqual(this.key2, other.key2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // fqName must be non-null here, even though equals tolerates null. For example, with
        // fqName hashing to 1, key1 null and key2 hashing to 2, the result is (31 + 0) * 31 + 2 =
        // 963.
        int fqNameHash = this.fqName.hashCode() * 31;
        Object key1 = this.key1;
        int key1Hash = key1 != null ? key1.hashCode() : 0;
        Object key2 = this.key2;
        return ((fqNameHash + key1Hash) * 31) + (key2 != null ? key2.hashCode() : 0);
    }
}
