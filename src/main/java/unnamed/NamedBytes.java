/*
 * Pairs a byte array with a destination string, stored as given with no copy or null check.
 */
package unnamed;

public final class NamedBytes {
    public final byte[] source;
    public final String destination;

    public NamedBytes(byte[] source, String destination) {
        super();
        this.source = source;
        this.destination = destination;
    }
}
