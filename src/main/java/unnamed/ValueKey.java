/*
 * Callback entry whose identity is a string key plus three values. equals and hashCode use only
 * those four fields, not the callbacks passed on to CallbackBase.
 */
package unnamed;

public final class ValueKey extends CallbackBase {
    public final String key;
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueKey(String k, Object v1, Object v2, Object v3, Function1 onIgnore, TriFunction onValue) {
        super(onIgnore, onValue);
        this.key = k;
        this.first = v1;
        this.second = v2;
        this.third = v3;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValueKey)) return false;
        ValueKey o = (ValueKey) other;
        return Intrinsics.areEqual(this.key, o.key) &&
                Intrinsics.areEqual(this.first, o.first) &&
                Intrinsics.areEqual(this.second, o.second) &&
                Intrinsics.areEqual(this.third, o.third);
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and uses 0 for a null value; key must be non-null
        // here. For key "a" (hash 97) and three nulls, the result is ((97*31)*31)*31 = 2889727.
        int h = this.key.hashCode() * 31;
        int prod;
        int hash1 = h + (this.first != null ? this.first.hashCode() : 0);
        prod = hash1 * 31;
        int hash2 = prod + (this.second != null ? this.second.hashCode() : 0);
        prod = hash2 * 31;
        int hash3 = prod + (this.third != null ? this.third.hashCode() : 0);
        return hash3;
    }
}
