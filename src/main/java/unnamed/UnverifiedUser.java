/*
 * Stateless singleton user state: every instance compares equal to every other, shares one fixed
 * hash code and prints as UnverifiedUser.
 */
package unnamed;

public final class UnverifiedUser extends UserState {
    public static final int $stable = 0;
    /**
     * Shared value; the public constructor can still create more, and equals treats them all as
     * the same.
     */
    public static final UnverifiedUser INSTANCE = new UnverifiedUser(null);


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnverifiedUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -809286828;
    }


    @Override
    public final String toString() {
        return "UnverifiedUser";
    }

    public UnverifiedUser(DefaultConstructorMarker marker) {
        super(marker);
    }
}
