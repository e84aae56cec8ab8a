package unnamed;

public final class ev5 extends cz1 {
    public final String c;
    public final Object d;
    public final Object e;

    public ev5(String c, Object d, Object e, dg4 function, tg4 function3) {
        super(function, function3);
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /**
     * Equality and hashing use only c, d and e. The functions passed to the super constructor are
     * ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ev5) {
            ev5 other = (ev5) obj;
            if (wl5.areEqual(this.c, other.c) && wl5.areEqual(this.d, other.d) && wl5.areEqual(this.e, other.e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // c must be non-null here, even though equals tolerates null. For example, with c hashing
        // to 1, d null and e hashing to 2, the result is (31 + 0) * 31 + 2 = 963.
        int iHashCode = this.c.hashCode() * 31;
        Object obj = this.d;
        int iHashCode2 = obj != null ? obj.hashCode() : 0;
        Object obj2 = this.e;
        return ((iHashCode + iHashCode2) * 31) + (obj2 != null ? obj2.hashCode() : 0);
    }
}
