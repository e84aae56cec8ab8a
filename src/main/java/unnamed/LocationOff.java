/*
 * Stateless error payload shared through INSTANCE. Every LocationOff equals every other one, and
 * hashCode returns one fixed number to match.
 */
package unnamed;

public final class LocationOff implements ErrorPayload {
    public static final int $stable = 0;
    public static final LocationOff INSTANCE = new LocationOff();

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LocationOff);
    }

    @Override
    public int hashCode() {
        return -613806587;
    }

    @Override
    public String toString() {
        return "LocationOff";
    }
}
