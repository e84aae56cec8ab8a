/*
 * A Guava predicate that accepts instances of one fixed class. Its equality, hashing and toString
 * all derive from that class.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;

public final class InstanceOfPredicate implements Predicate, Serializable {
    private static final long serialVersionUID = 0;
    public final Class type;

    public InstanceOfPredicate(Class cls) {
        // A null class is rejected here, so the later methods never see a null type.
        this.type = Preconditions.checkNotNull(cls);
    }

    @Override // Predicate
    public final boolean apply(Object obj) {
        return this.type.isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceOfPredicate) {
            // Class objects are compared by identity, so a predicate for a class and one for its
            // subclass are unequal.
            return this.type == ((InstanceOfPredicate) obj).type;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.instanceOf(");
        return sb.append(this.type).append(")").toString();
    }
}
