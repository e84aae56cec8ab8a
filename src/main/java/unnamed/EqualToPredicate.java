package unnamed;

import java.io.Serializable;

/**
 * A Guava predicate that holds for any object equal to the stored target. Equality and hash code
 * delegate to the target, so predicates with equal targets compare equal, and a null target makes
 * apply, equals and hashCode throw NullPointerException.
 */
public final class EqualToPredicate implements com.google.common.base.Predicate, Serializable
{
    private static final long serialVersionUID = 0L;
    public final Object target;
    
    public EqualToPredicate(final Object o) {
        this.target = o;
    }
    
    @Override
    public final boolean apply(final Object obj) {
        return this.target.equals(obj);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof EqualToPredicate) {
            return this.target.equals(((EqualToPredicate)o).target);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }
    
    @Override
    public final String toString() {
        // A target of 5 gives Predicates.equalTo(5).
        return new StringBuilder("Predicates.equalTo(").append(this.target).append(")").toString();
    }
}
