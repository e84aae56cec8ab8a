/*
 * Reflection wildcard type with exactly one upper bound and at most one lower bound. Equality is
 * delegated to TypeUtils.typesEqual and accepts any WildcardType.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // A lower bound forces the upper bound to be Object. For example, "? super String" is
        // stored as lower String and upper Object, while "? extends Number" keeps only the upper
        // bound.
        if (lowerBounds.length > 1) {
            DispatchAdapter.throwIllegalArgument();
            throw null;
        }
        if (upperBounds.length != 1) {
            DispatchAdapter.throwIllegalArgument();
            throw null;
        }
        if (lowerBounds.length == 1) {
            TypeUtils.validateBound(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                DispatchAdapter.throwIllegalArgument();
                throw null;
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
            return;
        }
        TypeUtils.validateBound(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = upperBounds[0];
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeUtils.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // With a lower bound, a new one-element array is built on each call; without one, the
        // shared empty array is returned.
        return type != null ? new Type[]{type} : TypeUtils.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // With no lower bound the left operand is 1, so the hash is 1 ^ (upperBound.hashCode() +
        // 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        // The lower bound takes priority in the printed form, and an Object upper bound prints as
        // a bare "?".
        if (type != null) {
            return "? super " + TypeUtils.typeToString(type);
        }
        if (this.upperBound == Object.class) {
            return "?";
        }
        return "? extends " + TypeUtils.typeToString(this.upperBound);
    }
}
